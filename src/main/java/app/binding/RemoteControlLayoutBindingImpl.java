/*
 * Each setter stores its value, ORs in its own dirty bit and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and updates only the containers whose bit, or the
 * full-rebind bit, is set. Every other mapped view is only cast and passed to the base class, and
 * no LiveData or observable is tracked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import app.util.ViewBindings;

/**
 * Shows or hides three containers from controlsHidden and controlsVisible. layoutArrows and
 * layoutSecondary always receive opposite hidden values.
 */
public final class RemoteControlLayoutBindingImpl extends RemoteControlLayoutBinding {

    /**
     * The static block fills this before any instance exists. Views with these ids take fixed
     * slots 3 to 31, while slots 0 to 2 are not in the map.
     */
    public static final SparseIntArray idToIndexMap = new SparseIntArray();
    public long dirtyFlags;
    public final RelativeLayout layoutRoot;

    public RemoteControlLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 32 slots, one more than the highest mapped index, 31.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, idToIndexMap));
    }

    private RemoteControlLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view in that slot has that type; a mismatch throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, (ImageButton)bindings[31], (ImageButton)bindings[5], (Button)bindings[11], (ImageButton)bindings[24], (ImageButton)bindings[6], (ImageButton)bindings[21], (ImageButton)bindings[26], (ImageButton)bindings[19], (ImageButton)bindings[25], (Button)bindings[12], (ImageButton)bindings[27], (ImageButton)bindings[29], (ImageButton)bindings[23], (ImageButton)bindings[4], (ImageButton)bindings[22], (Button)bindings[13], (Button)bindings[14], (Button)bindings[10], (ImageButton)bindings[20], (Button)bindings[18], (Button)bindings[17], (ImageButton)bindings[30], (ConstraintLayout)bindings[2], (ConstraintLayout)bindings[8], (RelativeLayout)bindings[1], (SegmentedButtonGroup)bindings[7], (View)bindings[9]);
        // invalidateAll replaces this at once, leaving only the full-rebind bit.
        this.dirtyFlags = -1L;

        this.layoutArrows.setTag(null);
        this.layoutSecondary.setTag(null);
        // The root RelativeLayout in slot 0 is kept because controlsVisible drives its visibility.
        this.layoutRoot = (RelativeLayout)bindings[0];
        this.layoutRoot.setTag(null);
        // Stores this binding on the root view under the dataBinding key so it can be retrieved
        // from the view.
        root.setTag(solmenia.android.tv.remote.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long bits = 0L;

        synchronized(this) {
            // Reading and zeroing together under the lock means a setter call during this pass
            // leaves fresh bits for the next pass instead of being cleared unseen.
            bits = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean controlsHidden = this.controlsHidden;
        Boolean controlsVisible = this.controlsVisible;

        boolean visible = false;
        boolean not_controlsHidden = false;
        boolean hidden = false;
        boolean not_controlsVisible = false;

        // bit 0: controlsHidden, bit 1: controlsVisible, bit 2: full rebind
        if ((bits & 5) != 0L) {
            // A null unboxes to false, so an unset controlsHidden flags layoutArrows as not hidden
            // and layoutSecondary as hidden.
            hidden = ViewDataBinding.safeUnbox(controlsHidden);
            not_controlsHidden = ViewDataBinding.safeUnbox(!hidden);
        }

        // Mask 6 covers the controlsVisible and full-rebind bits. Example:
        // setControlsVisible(true) leaves bits 2, so 2 & 5 = 0 skips the container pair and 2 & 6
        // = 2 passes hidden false for layoutRoot.
        if ((bits & 6) != 0L) {
            visible = ViewDataBinding.safeUnbox(controlsVisible);
            not_controlsVisible = ViewDataBinding.safeUnbox(!visible);
        }

        if ((bits & 5) != 0L) {
            ViewBindings.setHidden(this.layoutArrows, hidden);
            ViewBindings.setHidden(this.layoutSecondary, not_controlsHidden);
        }

        if ((bits & 6) != 0L) {
            // layoutRoot gets the negation: controlsVisible true passes hidden false, and false or
            // null passes hidden true.
            ViewBindings.setHidden(this.layoutRoot, not_controlsVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 passes both masks, so the first pass after construction sets all three
            // containers; if no setter has run yet, layoutRoot is passed hidden true.
            this.dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    static {
        idToIndexMap.put(solmenia.android.tv.remote.R.id.layout_top, 3);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_power, 4);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_back, 5);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_home, 6);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.segmented_type, 7);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.layout_controls, 8);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.view_swipe, 9);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_up, 10);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_down, 11);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_left, 12);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_right, 13);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_select, 14);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.layout_bottom, 15);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.layout_volume_controls, 16);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_vol_up, 17);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_vol_down, 18);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_instant_replay, 19);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_voice, 20);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_info, 21);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_rewind, 22);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_play, 23);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_fwd, 24);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_keyboard, 25);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_input, 26);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_mute, 27);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.layout_apps, 28);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_netflix, 29);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_youtube, 30);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_appletv, 31);
    }

    @Override
    public final void setControlsHidden(Boolean controlsHidden) {
        this.controlsHidden = controlsHidden;
        synchronized (this) {
            // Bit 1 passes only mask 5, so only layoutArrows and layoutSecondary are recomputed.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public final void setControlsVisible(Boolean controlsVisible) {
        this.controlsVisible = controlsVisible;
        synchronized (this) {
            // Bit 2 passes only mask 6, so only layoutRoot is recomputed.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(12);
        this.requestRebind();
    }
}
