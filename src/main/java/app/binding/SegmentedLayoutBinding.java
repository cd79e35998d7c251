/*
 * Concrete binding for the segmented connection-type layout. It maps fourteen views from the
 * layout into the base class fields and binds a single value, the item's color LiveData, which
 * sets the bottom button's background. Bits: 1 color LiveData, 2 item, 4 full invalidation.
 * setItem and the change callback OR bits and request a rebind; executeBindings clears them and
 * applies the color.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.tvremote.viewmodels.ThemeColorViewModel2;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Binding for the layout with the direct, web and Miracast segmented choice.
 */
public final class SegmentedLayoutBinding extends AbstractSegmentedBinding {

    /**
     * Maps layout ids to slots 2 to 13 of the views array; slots 0 and 1, the root layout and the
     * bottom button, are found by mapBindings through binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.layout_segmented, 2);
        viewIds.put(R.id.segmented_type, 3);
        viewIds.put(R.id.radio_direct, 4);
        viewIds.put(R.id.radio_web, 5);
        viewIds.put(R.id.radio_miracast, 6);
        viewIds.put(R.id.textview_alert, 7);
        viewIds.put(R.id.textview_steps, 8);
        viewIds.put(R.id.layout_tutorial, 9);
        viewIds.put(R.id.btn_tutorial, 10);
        viewIds.put(R.id.layout_input, 11);
        viewIds.put(R.id.btn_scan, 12);
        viewIds.put(R.id.edittext_input, 13);
    }

    public SegmentedLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    private SegmentedLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments follow the base signature: slot 12 (btn_scan) becomes buttonTop and slot 1
        // becomes buttonBottom.
        super(bindingComponent, root, (Button) views[12], (Button) views[1], (Button) views[10], (EditText) views[13], (LinearLayout) views[11], (RelativeLayout) views[2], (RelativeLayout) views[9], (RadioButton) views[4], (RadioButton) views[5], (RadioButton) views[6], (SegmentedGroup) views[3], (TextView) views[7], (TextView) views[8]);
        this.mDirtyFlags = -1;
        // Only the two tag-found views, this button and the root below, have their tags cleared.
        this.buttonBottom.setTag(null);

        RelativeLayout rootLayout = (RelativeLayout) views[0];
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    private boolean onChangeItemNumberLiveData(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ThemeColorViewModel2 item = this.mItem;
        int color = 0;
        // 7 covers all three bits, so any change re-reads the color and rebinds the bottom button
        // when a color is set.
        long colorFlags = dirtyFlags & 7L;
        if (colorFlags != 0L) {
            LiveData<Integer> colorLiveData;
            if (item != null) {
                colorLiveData = item.color;
            } else {
                colorLiveData = null;
            }

            // Registering at index 0 moves the observer to the current item's color LiveData, or
            // drops it for a null item.
            this.updateLiveDataRegistration(0, colorLiveData);
            // A null item or a null value unboxes to 0.
            color = safeUnbox(colorLiveData != null ? colorLiveData.getValue() : null);
        }

        // The value is a color resource id resolved through the application context, and 0 skips
        // the update, so the background keeps its last color. Example: setItem sets bit 2,
        // colorFlags becomes 2, and a nonzero id from item.color is resolved and applied.
        if (colorFlags != 0L && color != 0) {
            View buttonBottom = this.buttonBottom;
            Intrinsics.checkNotNullParameter(buttonBottom, "view");
            // Needs RemoteApplication.instance to be non-null whenever a nonzero color is bound.
            RemoteApplication application = RemoteApplication.instance;
            buttonBottom.setBackgroundColor(ContextCompat.getColor(application.getApplicationContext(), color));
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 alone is the full-invalidation bit, which the 7 mask in executeBindings covers.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean Y(int index, int fieldId, Object object) {
        switch (index) {
            case 0:
                return onChangeItemNumberLiveData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setItem(ThemeColorViewModel2 item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(23);
        this.requestRebind();
    }
}
