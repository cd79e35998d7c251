/*
 * Watches an upgrade flag. When it is true, it posts the mode-2 UiUpdateRunnable to the UI thread,
 * which empties the activity's ad container. A false value does nothing.
 */
package app.tvremote.callbacks;

import solmenia.app.tvremote.ui.activities.SlidePhotoActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UpgradeObserver extends Lambda implements Function1 {
    public final SlidePhotoActivity activity;

    @Override
    public final Object invoke(Object o) {
        Boolean upgraded = (Boolean) o;
        // A null value throws here before anything is posted.
        Intrinsics.checkNotNullExpressionValue(upgraded, "upgraded");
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
