/*
 * Copies an observed boolean onto the activity's window: true adds window flag 128 and false
 * clears it, so the flag follows the latest value.
 */
package app.tvremote.callbacks;

import solmenia.app.tvremote.ui.activities.SlidePhotoActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class KeepScreenOnObserver extends Lambda implements Function1 {
    public final SlidePhotoActivity activity;

    @Override
    public final Object invoke(Object o) {
        Boolean it = (Boolean) o;
        // A null value makes this check throw before the flag is touched.
        Intrinsics.checkNotNullExpressionValue(it, "it");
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
