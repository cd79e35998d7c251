/*
 * Concrete control pad binding that resolves its views from a 19-slot array, using sViewsWithIds
 * to place the views that have ids, and drives three layouts from directionalVisible and
 * segmentedVisible. The setters store a value, OR a bit into dirtyFlags (1 directional, 2
 * segmented, 4 from V) and hand off. Q takes a snapshot of those bits, clears them, and applies
 * only the affected visibility calls. No LiveData is observed, so the views change only after a
 * setter call or V.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.util.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import solmenia.android.tv.remote.R;

public final class ControlPadBindingImpl extends ControlPadBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots 0, 1 and 2 have no entry here;
     * they are the root, layoutTouch and layoutArrows, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.segmented_type, 4);
        sViewsWithIds.put(R.id.layout_controls, 5);
        sViewsWithIds.put(R.id.view_swipe, 6);
        sViewsWithIds.put(R.id.btn_up, 7);
        sViewsWithIds.put(R.id.btn_down, 8);
        sViewsWithIds.put(R.id.btn_left, 9);
        sViewsWithIds.put(R.id.btn_right, 10);
        sViewsWithIds.put(R.id.btn_select, 11);
        sViewsWithIds.put(R.id.layout_bottom, 12);
        sViewsWithIds.put(R.id.btn_back, 13);
        sViewsWithIds.put(R.id.btn_home, 14);
        sViewsWithIds.put(R.id.btn_menu, 15);
        sViewsWithIds.put(R.id.btn_rewind, 16);
        sViewsWithIds.put(R.id.btn_playpause, 17);
        sViewsWithIds.put(R.id.btn_forward, 18);
    }

    public ControlPadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is one more than the highest slot listed, 18 for btn_forward.
        this(bindingComponent, root, ViewDataBinding.X(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ControlPadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast by slot; slot 13 is btn_back, for example, and goes in as btnBack. Any
        // change to sViewsWithIds must be matched here.
        super(bindingComponent, root, (ImageButton) bindings[13], (Button) bindings[8], (ImageButton) bindings[18], 
                (ImageButton) bindings[14], (Button) bindings[9], (ImageButton) bindings[15], (ImageButton) bindings[17],
                (ImageButton) bindings[16], (Button) bindings[10], (Button) bindings[11], (Button) bindings[7], (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[5], (RelativeLayout) bindings[1], (SegmentedButtonGroup) bindings[4],
                (View) bindings[6]);
        // -1 sets every bit, but V below replaces it with 4.
        this.dirtyFlags = -1;
        this.layoutArrows.setTag(null);
        this.layoutTouch.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        V();
    }

    @Override
    public final void V() {
        synchronized (this) {
            // 4 lies in both masks Q tests, 5 = 4|1 and 6 = 4|2, so both visibility groups are
            // reapplied.
            this.dirtyFlags = 4;
        }
        a0();
    }

    @Override
    public final boolean T() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        // No LiveData is observed, which matches the 0 local fields ControlPadBinding passes up.
        return false;
    }

    @Override
    public final void Q() {
        long dirtyFlags;
        boolean directionalVisibleGet;
        boolean directionalHidden;
        boolean segmentedHidden = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean directionalVisible = this.directionalVisible;
        Boolean segmentedVisible = this.segmentedVisible;
        // 5 = 4|1: recompute after V or setDirectionalVisible. When it is clear, both locals stay
        // false, but the calls that would use them are skipped as well.
        if ((dirtyFlags & 5) != 0) {
            directionalVisibleGet = ViewDataBinding.c0(directionalVisible);
            directionalHidden = ViewDataBinding.c0(!directionalVisibleGet);
        } else {
            directionalVisibleGet = false;
            directionalHidden = false;
        }
        // 6 = 4|2. When it is clear, segmentedHidden keeps its false default, and the root call
        // below is skipped too.
        if ((dirtyFlags & 6) != 0) {
            segmentedHidden = ViewDataBinding.c0(!ViewDataBinding.c0(segmentedVisible));
        }
        if ((dirtyFlags & 5) != 0) {
            // layoutArrows receives the unboxed directionalVisible value and layoutTouch its
            // negation, so the two always get opposite arguments; e.g. true passes true and false.
            ViewBindings.setHidden(this.layoutArrows, directionalVisibleGet);
            ViewBindings.setHidden(this.layoutTouch, directionalHidden);
        }
        if ((dirtyFlags & 6) != 0) {
            // The root RelativeLayout receives the negation of segmentedVisible; e.g. true passes
            // false.
            ViewBindings.setHidden(this.mboundView0, segmentedHidden);
        }
    }

    @Override
    public final void setDirectionalVisible(Boolean directionalVisible) {
        // The views follow the new value only once Q runs with bit 1 set.
        this.directionalVisible = directionalVisible;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        M(7);
        a0();
    }

    @Override
    public final void setSegmentedVisible(Boolean segmentedVisible) {
        // Sets bit 2, which only the mask 6 in Q picks up.
        this.segmentedVisible = segmentedVisible;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        M(11);
        a0();
    }
}
