package app.timing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;





public final class TimeoutTimer {
    public final Function0<Long> clock;
    public final Function1<Continuation<? super Unit>, Object> action;
    public final CoroutineScope scope;
    public final long timeoutMillis;
    public Job job;
    /**
     * The volatile fields make writes from markActive visible to other threads that read them.
     */
    public volatile long lastActivityTime;
    public volatile int isStarted;

    public TimeoutTimer(String prefix, Function0 clock, Function1 action, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.timeoutMillis = 0L;
        this.clock = clock;
        this.scope = scope;
        this.action = action;
        this.lastActivityTime = 0L;
        this.isStarted = 0;
        // The watcher job is launched here, so it runs from construction, before markActive is
        // first called.
        this.job = BuildersKt.launch(scope, scope.getCoroutineContext().plus(new CoroutineName("Timeout " + prefix)), CoroutineStart.DEFAULT, new TimeoutWatcher(this, null));
    }

    public final void markActive() {
        // The timestamp is written before isStarted, so a reader that sees isStarted == 1 also
        // sees this time.
        this.lastActivityTime = clock.invoke();
        this.isStarted = 1;
    }
}
