package solmenia.app.tvremote.services

import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Passes each state the bound AppService reports to onState on the main thread until the job is
 * cancelled.
 */
fun observeServiceEvents(binder: AppService.LocalBinder, onState: Consumer<ServiceState>): Job =
    CoroutineScope(Dispatchers.Main).launch { binder.events.collect { onState.accept(it) } }
