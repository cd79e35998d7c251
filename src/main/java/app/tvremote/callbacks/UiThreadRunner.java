package app.tvremote.callbacks;

import solmenia.app.tvremote.ui.activities.MainActivity;
import app.layout.DispatchRunnable;

/**
 * Runs a DispatchRunnable with the received Boolean on the UI thread of
 * MainActivity.
 */
public final class UiThreadRunner extends fb.k_2 implements eb.l_2 {
    public final MainActivity activity;

    public UiThreadRunner(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Can be called from any thread; the work is posted to the UI thread. The Boolean, even null,
     * is passed on unchanged.
     */
    @Override
    public Object invoke(Object obj1) {
        Boolean bool = (Boolean) obj1;
        activity.runOnUiThread(new DispatchRunnable(8, activity, bool));
        return ta.n_2.a;
    }
}
