/*
 * Binds a list screen to a view model with two Boolean LiveData values, connected and enabled.
 * Connected decides the visibility of the status text and the progress bar, and enabled switches
 * between the title text and the RecyclerView. Setting the model, or a change to either LiveData,
 * sets a bit in dirtyFlags. Q reads the snapshot, re-reads only the affected LiveData and passes
 * the results to ViewBindings.setHidden.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewBindings;
import app.tvremote.viewmodels.PlayerStateViewModel;
import app.tvremote.viewmodels.PlaylistViewModel;

import solmenia.android.tv.remote.R;

public final class ProgressListBinding extends ProgressBinding2 {

  // Bits of the bindings that still have to be executed
  public long dirtyFlags;

  public final TextView statusView;

  public ProgressListBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 the root ConstraintLayout, 1 the RecyclerView, 2 the title TextView, 3 the
    // ProgressBar, 4 the status TextView. Slots 1–3 become the superclass fields itemsList,
    // titleText and progressBar.
    this(bindingComponent, root, ViewDataBinding.X(bindingComponent, root, 5, null, null));
  }

  private ProgressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[2], (ProgressBar) bindings[3], (RecyclerView) bindings[1]);
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag((Object) null);
    TextView textView = (TextView) bindings[4];
    this.statusView = textView;
    textView.setTag((Object) null);
    this.titleText.setTag((Object) null);
    this.progressBar.setTag((Object) null);
    this.itemsList.setTag((Object) null);
    root.setTag(R.id.dataBinding, this);
    V();
  }

  @Override
  public final void V() {
    synchronized (this) {
      // Bits: 1 connected changed, 2 enabled changed, 4 model set, 8 full rebind set here; mask 15
      // in Q is all four.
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
    // Slot 0 is connected and slot 1 is enabled, the same numbers Q passes to e0.
    if (localFieldId == 0) {
      return onChangeListModelConnected((androidx.lifecycle.LiveData<Boolean>) (androidx.lifecycle.LiveData) object, fieldId);
    }
    if (localFieldId != 1) {
      return false;
    }
    return onChangeListModelEnabled((androidx.lifecycle.LiveData<Boolean>) (androidx.lifecycle.LiveData) object, fieldId);
  }

  private boolean onChangeListModelConnected(androidx.lifecycle.LiveData<Boolean> listModelConnected, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    return true;
  }

  private boolean onChangeListModelEnabled(androidx.lifecycle.LiveData<Boolean> listModelEnabled, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 2;
    }
    return true;
  }

  @Override
  public final void setListModel(PlaylistViewModel listModel) {
    this.listModel = listModel;
    synchronized (this) {
      // Bit 4 lies in both 13 and 14, so a new model refreshes both LiveData values and all four
      // views.
      this.dirtyFlags |= 4;
    }
    M(23);
    a0();
  }

  @Override
  public final void Q() {
    long dirtyFlags;
    boolean listModelConnectedIsVisibleInverse = false;
    androidx.lifecycle.LiveData<Boolean> listModelEnabled = null;
    boolean listModelEnabledIsVisibleInverse = false;
    boolean listModelEnabledIsVisible = false;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PlayerStateViewModel listModel = this.listModel;
    if ((15 & dirtyFlags) != 0) {
      // Mask 13 = 1|4|8. For example, dirtyFlags 2 after an enabled change skips this branch, and
      // the status text and progress bar keep their state.
      if ((13 & dirtyFlags) != 0) {
        androidx.lifecycle.LiveData<Boolean> listModelConnected = listModel != null ? listModel.connected : null;
        e0(0, listModelConnected);
        // The same result is applied to both statusView and progressBar; a null model or a null
        // LiveData passes null into the inner c0.
        listModelConnectedIsVisibleInverse = ViewDataBinding.c0(!ViewDataBinding.c0(listModelConnected != null ? listModelConnected.getValue() : null));
      }
      if ((14 & dirtyFlags) != 0) {
        if (listModel != null) {
          listModelEnabled = listModel.enabled;
        }
        e0(1, listModelEnabled);
        listModelEnabledIsVisible = ViewDataBinding.c0(listModelEnabled != null ? listModelEnabled.getValue() : null);
        // itemsList receives listModelEnabledIsVisible while titleText receives c0 of its
        // negation, so the two views are driven from opposite values.
        listModelEnabledIsVisibleInverse = ViewDataBinding.c0(!listModelEnabledIsVisible);
      }
    }
    if ((dirtyFlags & 13) != 0) {
      ViewBindings.setHidden(this.statusView, listModelConnectedIsVisibleInverse);
      ViewBindings.setHidden(this.progressBar, listModelConnectedIsVisibleInverse);
    }
    if ((14 & dirtyFlags) != 0) {
      ViewBindings.setHidden(this.titleText, listModelEnabledIsVisibleInverse);
      ViewBindings.setHidden(this.itemsList, listModelEnabledIsVisible);
    }
  }
}
