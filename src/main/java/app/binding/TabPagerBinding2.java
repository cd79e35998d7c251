/*
 * Tints a TabLayout from the Integer color LiveData of a RemoteColorViewModel by passing the value
 * to ViewBindings.setTabBackgroundColor. setViewModel and changes to the color LiveData set bits
 * in dirtyFlags, and Q, run later, re-reads the color whenever any bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.util.ViewBindings;
import app.tvremote.viewmodels.RemoteColorViewModel;

import solmenia.android.tv.remote.R;

public final class TabPagerBinding2 extends AbstractTabPagerBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // view_pager takes slot 2; slot 1 is the TabLayout and slot 0 the root LinearLayout, three
    // slots in all.
    sViewsWithIds.put(R.id.view_pager, 2);
  }

  // Bits of the bindings that still have to be executed
  public long dirtyFlags;

  public TabPagerBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.X(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private TabPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
    this.dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag((Object) null);
    // Only the tab layout's tag is cleared here; the pager's tag is left as it is.
    this.tabLayout.setTag((Object) null);
    root.setTag(R.id.dataBinding, this);
    V();
  }

  @Override
  public final void V() {
    synchronized (this) {
      // Bits: 1 color changed, 2 view model set, 4 full rebind. Mask 7 in Q covers all three, so
      // any pending bit re-reads the color.
      this.dirtyFlags = 4;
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
    if (localFieldId != 0) {
      return false;
    }
    return onChangeViewModelColor((androidx.lifecycle.LiveData<Integer>) (androidx.lifecycle.LiveData) object, fieldId);
  }

  private boolean onChangeViewModelColor(androidx.lifecycle.LiveData<Integer> viewModelColor, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    return true;
  }

  @Override
  public final void setViewModel(RemoteColorViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 2;
    }
    M(23);
    a0();
  }

  @Override
  public final void Q() {
    long dirtyFlags;
    int viewModelColorD = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RemoteColorViewModel viewModel = this.viewModel;
    if ((7 & dirtyFlags) != 0) {
      LiveData<Integer> viewModelColor = viewModel != null ? viewModel.color : null;
      e0(0, viewModelColor);
      // With a null view model or a null color LiveData, b0 receives null, and its result is what
      // the tab layout gets.
      viewModelColorD = ViewDataBinding.b0(viewModelColor != null ? viewModelColor.getValue() : null);
    }
    if ((7 & dirtyFlags) != 0) {
      ViewBindings.setTabBackgroundColor(this.tabLayout, viewModelColorD);
    }
  }
}
