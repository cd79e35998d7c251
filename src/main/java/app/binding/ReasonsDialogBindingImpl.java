/*
 * Concrete ReasonsLayoutBinding for a dialog offering trial, monthly and lifetime plans. It
 * locates 23 views through sViewsWithIds and passes them to the base constructor. There are no
 * variables or observed LiveData, so a binding pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import solmenia.android.tv.remote.R;

public final class ReasonsDialogBindingImpl extends ReasonsLayoutBinding {

    public long mDirtyFlags = -1;

    public ReasonsDialogBindingImpl(DataBindingComponent component, View root) {
        // 23 is the slot count: slot 0 is the root RelativeLayout and slots 1 to 22 are the ids
        // mapped in sViewsWithIds. That static map is filled at class initialization, before any
        // instance exists, even though it appears later in the file.
        this(component, root, ViewDataBinding.mapBindings(component, root, 23, null, sViewsWithIds));
    }

    private ReasonsDialogBindingImpl(DataBindingComponent component, View root,
            Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 21 (btn_continue) goes to continueButton and slot 9 (btn_trial) goes to
        // trialButton.
        super(component, root, (ImageButton) bindings[3], (Button) bindings[21], (Button) bindings[17], (Button) bindings[13], (Button) bindings[9], (ImageView) bindings[18], (ImageView) bindings[14], (ImageView) bindings[10], (LinearLayout) bindings[6], (RelativeLayout) bindings[2], (LinearLayout) bindings[1], (RelativeLayout) bindings[16], (RelativeLayout) bindings[12], (LinearLayout) bindings[4], (LinearLayout) bindings[7], (RelativeLayout) bindings[8], (TextView) bindings[19], (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[22], (View) bindings[5]);
        RelativeLayout bindingElement23 = (RelativeLayout) bindings[20];
        RelativeLayout bindingElement0 = (RelativeLayout) bindings[0];
        bindingElement0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    // Binding data

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.layout_close, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.layout_reasons, 4);
        sViewsWithIds.put(R.id.view_padding, 5);
        sViewsWithIds.put(R.id.layout_buttons, 6);
        sViewsWithIds.put(R.id.layout_subscribe, 7);
        sViewsWithIds.put(R.id.layout_trial, 8);
        sViewsWithIds.put(R.id.btn_trial, 9);
        sViewsWithIds.put(R.id.image_radio_trial, 10);
        sViewsWithIds.put(R.id.textview_price_trial, 11);
        sViewsWithIds.put(R.id.layout_monthly, 12);
        sViewsWithIds.put(R.id.btn_monthly, 13);
        sViewsWithIds.put(R.id.image_radio_monthly, 14);
        sViewsWithIds.put(R.id.textview_price_monthly, 15);
        sViewsWithIds.put(R.id.layout_lifetime, 16);
        sViewsWithIds.put(R.id.btn_lifetime, 17);
        sViewsWithIds.put(R.id.image_radio_lifetime, 18);
        sViewsWithIds.put(R.id.textview_price_lifetime, 19);
        sViewsWithIds.put(R.id.layout_continue, 20);
        sViewsWithIds.put(R.id.btn_continue, 21);
        sViewsWithIds.put(R.id.textview_subscription_info, 22);
    }

    @Override
    public final void executeBindings() {
        // No view depends on data, so executing only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone marks the binding pending; the rebind it schedules just resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
