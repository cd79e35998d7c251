/*
 * Binds a header with a logo image and two text views to a view model and a click handler, using a
 * dirty mask so that only what changed is reapplied. Setters and the LiveData change handlers
 * reached through Y each set one bit, and V sets the bit that stands for everything. Q copies and
 * clears the mask under the object's lock, then writes the listener and the two texts whose masks
 * it hits. The bits are 0x1 for description LiveData, 0x2 for label LiveData, 0x4 for the click
 * handler, 0x8 for the view model and 0x10 for a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.tvremote.viewmodels.InputViewModel;
import solmenia.android.tv.remote.R;

public final class LogoHeaderBinding extends BindingBase2 {
  /**
   * Maps the logo's view id to slot 3 of the 4-slot array built by the public constructor; the
   * private constructor hands that slot to the base class.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView labelText;

  static {
    sViewsWithIds.put(R.id.imageview_logo, 3);
  }

  public LogoHeaderBinding(@NonNull DataBindingComponent bindingComponent,
                           @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.X(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private LogoHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] mapped) {
    super(bindingComponent, root, (ImageView) mapped[3]);

    labelText = (TextView) mapped[1];
    descriptionText = (TextView) mapped[2];
    rootLayout = (RelativeLayout) mapped[0];
    labelText.setTag(null);
    descriptionText.setTag(null);
    rootLayout.setTag(null);

    root.setTag(R.id.dataBinding, this);
    // V replaces the initial -1 mask with 0x10, so the first Q sets the listener and both texts.
    V();
  }

  @Override
  public final void Q() {
    long dirty;
    // Copying and clearing in one locked block means a bit set after this point stays for the next
    // pass instead of being lost.
    synchronized (this) {
      dirty = dirtyFlags;
      dirtyFlags = 0;
    }

    View.OnClickListener onClick = clickHandler;
    InputViewModel vm = item;

    String desc = null;
    String label = null;

    boolean clickable = (dirty & 0x14L) != 0;

    // 0x19 (description) and 0x1a (label) both contain 0x8 and 0x10, so a new view model or a full
    // rebind re-reads both LiveData fields, while 0x1 or 0x2 alone re-reads only its own field.
    if ((dirty & 0x1bL) != 0) { // Group: Description or Label
      if ((dirty & 0x19L) != 0) {
        // A null view model or a LiveData holding no value leaves the string null, and that null
        // is written to the TextView below.
        LiveData<String> descObj = (vm != null) ? vm.subtitleText : null;
        // Index 0 here matches case 0 in Y, whose handler sets bit 0x1; the label uses index 1 and
        // bit 0x2 in the same way.
        e0(0, descObj);
        if (descObj != null) {
          desc = descObj.getValue();
        }
      }
      if ((dirty & 0x1aL) != 0) {
        LiveData<String> labelObj = (vm != null) ? vm.titleText : null;
        e0(1, labelObj);
        if (labelObj != null) {
          label = labelObj.getValue();
        }
      }
    }

    if (clickable) {
      rootLayout.setOnClickListener(onClick);
    }

    // Example: setClickHandler sets only 0x4, which hits 0x14 but neither 0x1a nor 0x19, so both
    // texts keep what they show.
    if ((dirty & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(labelText, label);
    }

    if ((dirty & 0x19L) != 0) {
      TextViewBindingAdapter.setText(descriptionText, desc);
    }
  }

  @Override
  public final boolean Y(int index, int property, Object value) {
    // Any index other than 0 or 1 returns false and marks nothing dirty.
    switch (index) {
      case 0:
        return local_onChangeVm_Description((LiveData<String>) value, property);
      case 1:
        return local_onChangeVm_Label((LiveData<String>) value, property);
      default:
        return false;
    }
  }

  // Only a change of the whole value (property id 0) marks the field dirty.
  private boolean local_onChangeVm_Description(LiveData<String> obj, int property) {
    if (property != 0) return false;
    synchronized (this) {
      dirtyFlags |= 0x1;
    }
    return true;
  }

  private boolean local_onChangeVm_Label(LiveData<String> obj, int property) {
    if (property != 0) return false;
    synchronized (this) {
      dirtyFlags |= 0x2;
    }
    return true;
  }

  @Override
  public final boolean T() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void V() {
    // Assigning rather than ORing drops pending single bits, since 0x10 is already in every mask Q
    // tests.
    synchronized (this) {
      dirtyFlags = 0x10;
    }
    a0();
  }

  @Override
  public final void setClickHandler(@Nullable View.OnClickListener onClick) {
    this.clickHandler = onClick;
    synchronized (this) {
      dirtyFlags |= 0x4;
    }
    M(1);
    a0();
  }

  @Override
  public final void setItem(@Nullable InputViewModel vm) {
    // Bit 0x8 falls in 0x19 and 0x1a but not in 0x14, so a new model refreshes both texts without
    // resetting the listener.
    this.item = vm;
    synchronized (this) {
      dirtyFlags |= 0x8;
    }
    M(23);
    a0();
  }
}
