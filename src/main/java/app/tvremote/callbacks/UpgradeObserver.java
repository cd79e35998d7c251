package app.tvremote.callbacks;

import eb.Function1;
import solmenia.app.tvremote.ui.activities.SlidePhotoActivity;
import fb.Intrinsics;
import fb.Lambda;
import ta.Unit;

public final class UpgradeObserver extends Lambda implements Function1 {
    public final SlidePhotoActivity activity;

    @Override
    public final Object invoke(Object o) {
        Boolean upgraded = (Boolean) o;
        Intrinsics.e(upgraded, "upgraded");
        // Only true clears the ad container; mode 2 falls to the default branch of
        // UiUpdateRunnable.
        if (upgraded.booleanValue()) {
            this.activity.runOnUiThread(new UiUpdateRunnable(this.activity, 2));
        }
        return Unit.INSTANCE;
    }

    public UpgradeObserver(SlidePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }
}
