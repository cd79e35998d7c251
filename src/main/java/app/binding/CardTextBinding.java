/*
 * Binds a card item layout: a FileInfoViewModel's fileName text goes into a TextView, and an item
 * click listener goes onto the ConstraintLayout container. Setters and the LiveData change
 * callback Y each OR a bit into dirtyFlags, and Q later reads and clears those bits to decide
 * which views to update. The constructor ends by calling V, which marks every binding as pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.tvremote.viewmodels.FileInfoViewModel;

import solmenia.android.tv.remote.R;

public final class CardTextBinding extends ItemBinding {

  /**
   * card_view gets slot 2 of the array the constructor reads; slot 0 is the container and slot 1
   * the label.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.card_view, 2);
  }

  // Bits of the bindings that still have to be executed
  public long dirtyFlags;

  public final TextView label;

  public final ConstraintLayout container;

  public CardTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.X(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // The card view has no field; only its type is checked
    CardView cardView = (CardView) bindings[2];
    // The -1 is overwritten by V() at the end of the constructor.
    this.dirtyFlags = -1L;
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag((Object) null);
    TextView textView = (TextView) bindings[1];
    this.label = textView;
    textView.setTag((Object) null);
    // Stores this binding on the root view under the dataBinding tag key.
    root.setTag(R.id.dataBinding, this);
    V();
  }

  @Override
  public final void V() {
    synchronized (this) {
      // Bits: 1 fileName changed, 2 click listener set, 4 item model set, 8 full rebind. Bit 8
      // lies inside both masks Q tests (13 and 10), so the next Q pass updates the click listener
      // and the label together.
      this.dirtyFlags = 8;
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
    // Slot 0 is the only one used, matching the e0(0, ...) call in Q for the fileName LiveData;
    // any other slot or fieldId reports no change.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeItemModelFileName((LiveData<String>) (LiveData) object, fieldId);
  }

  private boolean onChangeItemModelFileName(LiveData<String> itemModelFileName, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    return true;
  }

  @Override
  public final void setItemClickListener(View.OnClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
    synchronized (this) {
      this.dirtyFlags |= 2;
    }
    M(1);
    a0();
  }

  @Override
  public final void setItemModel(FileInfoViewModel itemModel) {
    this.itemModel = itemModel;
    synchronized (this) {
      this.dirtyFlags |= 4;
    }
    M(23);
    a0();
  }

  @Override
  public final void Q() {
    long dirtyFlags;
    String itemModelFileNameD = null;
    // Snapshot and zero the flags under the same lock the setters use, so a bit set while the
    // views are being updated survives for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener itemClickListener = this.itemClickListener;
    FileInfoViewModel itemModel = this.itemModel;
    // Mask 13 = 1|4|8: the fileName LiveData changed, a new item model was set, or a full rebind
    // is pending. With a null item model the label text is null.
    if ((13 & dirtyFlags) != 0) {
      LiveData<String> itemModelFileName = itemModel != null ? itemModel.fileName : null;
      e0(0, itemModelFileName);
      if (itemModelFileName != null) {
        itemModelFileNameD = itemModelFileName.getValue();
      }
    }
    // Mask 10 = 2|8: a new click listener or a full rebind; a null listener is passed straight to
    // the container.
    if ((10 & dirtyFlags) != 0) {
      this.container.setOnClickListener(itemClickListener);
    }
    if ((13 & dirtyFlags) != 0) {
      TextViewBindingAdapter.setText(this.label, itemModelFileNameD);
    }
  }
}
