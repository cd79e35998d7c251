/*
 * Forwards a Boolean to the UI thread: each call wraps the received value, which is only cast and
 * may be null, in a DispatchRunnable with code 8 and the activity, and posts it with
 * runOnUiThread.
 */
package app.tvremote.callbacks;

import solmenia.app.tvremote.ui.activities.MainActivity;
import app.layout.DispatchRunnable;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Runs a DispatchRunnable with the received Boolean on the UI thread of
 * MainActivity.
 */
public final class UiThreadRunner extends Lambda implements Function1 {
    public final MainActivity activity;

    public UiThreadRunner(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj1) {
        Boolean bool = (Boolean) obj1;
        activity.runOnUiThread(new DispatchRunnable(8, activity, bool));
        return Unit.INSTANCE;
    }
}
