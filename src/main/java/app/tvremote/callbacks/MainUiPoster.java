package app.tvremote.callbacks;

import solmenia.app.tvremote.ui.activities.MainActivity;

/**
 * Runs a MainActivityTask on the UI thread of MainActivity; the received value
 * is ignored.
 */
public final class MainUiPoster extends fb.k_2 implements eb.l_2 {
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
        return ta.n_2.a;
    }
}
