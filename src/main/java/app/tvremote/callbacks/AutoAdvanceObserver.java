/*
 * Moves the slideshow pager forward whenever the observed flag is true, wrapping to the first page
 * after the last one. It then asks the view model to schedule the next advance. Nothing happens
 * while the activity is finishing.
 */
package app.tvremote.callbacks;

import solmenia.app.tvremote.ui.activities.SlidePhotoActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AutoAdvanceObserver extends Lambda implements Function1 {
    public final SlidePhotoActivity activity;

    @Override
    public final Object invoke(Object o) {
        Boolean it = (Boolean) o;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue() && !this.activity.isFinishing()) {
            // Example: at currentIndex 4 with a next item, the pager smooth-scrolls to 5; with no
            // next item it jumps back to 0.
            this.activity.binding.pager.setCurrentItem(this.activity.getViewModel().hasNextItem() ? this.activity.getViewModel().currentIndex + 1 : 0, true);
            this.activity.getViewModel().scheduleAutoAdvance();
        }
        return Unit.INSTANCE;
    }

    public AutoAdvanceObserver(SlidePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }
}
