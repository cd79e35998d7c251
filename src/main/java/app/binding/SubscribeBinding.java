package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import solmenia.android.tv.remote.R;

public final class SubscribeBinding extends SubscribeBaseBinding {
    /**
     * Slots 1 to 12 are found by view id through this map. Slot 0, the tagged root, is not in it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.layout_close, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.layout_reasons, 3);
        sViewsWithIds.put(R.id.view_padding, 4);
        sViewsWithIds.put(R.id.layout_buttons, 5);
        sViewsWithIds.put(R.id.layout_subscribe, 6);
        sViewsWithIds.put(R.id.textview_price_trial, 7);
        sViewsWithIds.put(R.id.btn_trial, 8);
        sViewsWithIds.put(R.id.btn_monthly, 9);
        sViewsWithIds.put(R.id.textview_price_monthly, 10);
        sViewsWithIds.put(R.id.btn_onetime, 11);
        sViewsWithIds.put(R.id.textview_price_onetime, 12);
    }

    public SubscribeBinding(DataBindingComponent bindingComponent, View view) {
        // 13 is the total slot count: the tagged root plus the twelve mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewsWithIds));
    }

    private SubscribeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 0 becomes
        // headerLayout, the only view whose tag is cleared below.
        super(bindingComponent, view,
                (ImageButton) bindings[2],
                (LinearLayout) bindings[5],
                (RelativeLayout) bindings[1],
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[12],
                (TextView) bindings[7],
                (View) bindings[4]);
        Button btnMonthly = (Button) bindings[9];
        Button btnOnetime = (Button) bindings[11];
        Button btnTrial = (Button) bindings[8];
        // The all-bits value is replaced by bit 1 when invalidateAll runs below.
        this.mDirtyFlags = -1;
        this.headerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is no data to apply. Clearing the flag is all the pass does, and it makes
            // hasPendingBindings return false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object observable, int fieldId) {
        // No LiveData is ever registered, so every change report is declined and never schedules a
        // rebind.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because it only has to mark that the empty initial pass has
            // not run yet.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
