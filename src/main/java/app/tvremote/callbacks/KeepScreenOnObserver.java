package app.tvremote.callbacks;

import eb.Function1;
import solmenia.app.tvremote.ui.activities.SlidePhotoActivity;
import fb.Intrinsics;
import fb.Lambda;
import ta.Unit;

public final class KeepScreenOnObserver extends Lambda implements Function1 {
    public final SlidePhotoActivity activity;

    @Override
    public final Object invoke(Object o) {
        Boolean it = (Boolean) o;
        Intrinsics.e(it, "it");
        // Flag 128 is FLAG_KEEP_SCREEN_ON: true keeps the display awake on this window, false lets
        // it sleep again.
        if (it.booleanValue()) {
            this.activity.getWindow().addFlags(128);
        } else {
            this.activity.getWindow().clearFlags(128);
        }
        return Unit.INSTANCE;
    }

    public KeepScreenOnObserver(SlidePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }
}
