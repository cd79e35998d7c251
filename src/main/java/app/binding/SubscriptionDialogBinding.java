/*
 * Builds a binding for a dialog layout of sixteen views with no bound variables. The constructor
 * hands thirteen of them to the PlanDialogBinding constructor and clears the root's tag. With
 * nothing to observe, Y never reports a change and Q only clears dirtyFlags, while V and T keep
 * the pending-bit bookkeeping with a single bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import solmenia.android.tv.remote.R;

public final class SubscriptionDialogBinding extends PlanDialogBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids map to slots 1–15 of the bindings array; slot 0 is the root RelativeLayout, which has no
    // entry here.
    sViewsWithIds.put(R.id.layout_content, 1);
    sViewsWithIds.put(R.id.layout_close, 2);
    sViewsWithIds.put(R.id.btn_close, 3);
    sViewsWithIds.put(R.id.layout_reasons, 4);
    sViewsWithIds.put(R.id.view_padding, 5);
    sViewsWithIds.put(R.id.layout_buttons, 6);
    sViewsWithIds.put(R.id.textview_price, 7);
    sViewsWithIds.put(R.id.layout_switch_trial, 8);
    sViewsWithIds.put(R.id.textview_not_sure_yet, 9);
    sViewsWithIds.put(R.id.textview_enable_trial, 10);
    sViewsWithIds.put(R.id.switch_trial, 11);
    sViewsWithIds.put(R.id.layout_continue, 12);
    sViewsWithIds.put(R.id.cardview_continue, 13);
    sViewsWithIds.put(R.id.btn_continue, 14);
    sViewsWithIds.put(R.id.textview_subscription_info, 15);
  }

  // Bits of the bindings that still have to be executed
  public long dirtyFlags;

  public SubscriptionDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.X(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private SubscriptionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts fix each slot's view type: if the view in a slot has another type, construction
    // fails here with ClassCastException.
    super(bindingComponent, root, (ImageButton) bindings[3], (Button) bindings[14], (LinearLayout) bindings[1],
        (RelativeLayout) bindings[2], (LinearLayout) bindings[6], (LinearLayout) bindings[4],
        (RelativeLayout) bindings[8], (Switch) bindings[11], (TextView) bindings[10], (TextView) bindings[9],
        (TextView) bindings[7], (TextView) bindings[15], (View) bindings[5]);
    // These views have no fields; only their types are checked
    CardView continueCard = (CardView) bindings[13];
    RelativeLayout continueLayout = (RelativeLayout) bindings[12];
    this.dirtyFlags = -1L;
    ((RelativeLayout) bindings[0]).setTag((Object) null);
    root.setTag(R.id.dataBinding, this);
    V();
  }

  @Override
  public final void V() {
    synchronized (this) {
      // Bit 1 is the only flag; T reports true from here until Q clears it.
      this.dirtyFlags = 1;
    }
    a0();
  }

  @Override
  public final boolean T() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public final boolean Y(int localFieldId, int fieldId, Object object) {
    // No LiveData is bound, so every change callback returns false.
    return false;
  }

  @Override
  public final void Q() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
