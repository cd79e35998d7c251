package app.tvremote.callbacks;

import solmenia.app.tvremote.ui.activities.MainActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Runs a MainActivityTask on the UI thread of MainActivity; the received value
 * is ignored.
 */
public final class MainUiPoster extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainUiPoster(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The argument is never read, so any value, including null, triggers the same task on the UI
     * thread.
     */
    @Override
    public Object invoke(Object obj) {
        activity.runOnUiThread(new MainActivityTask(activity, 8));
        return Unit.INSTANCE;
    }
}
