/*
 * Shows or hides a progress bar, a message text and a list based on three Boolean LiveData fields
 * of a view model, using a dirty mask. Change handlers reached through Y set bits 0x1, 0x2 and
 * 0x4, setLoadingState sets 0x8, V sets the full-rebind bit 0x10, and Q consumes the mask. Q also
 * ORs scratch bits 0x20 to 0x100 into its local copy to record which way the muted value went. It
 * then uses those bits to decide whether the enabled value is read at all.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.viewmodels.PlayerStateViewModel;
import app.tvremote.viewmodels.SongArtistsViewModel;
import app.util.ViewBindings;
import solmenia.android.tv.remote.R;

public final class ProgressLayoutBinding extends BindingBase {

  public long dirtyFlags = -1L;

  @NonNull
  public final ProgressBar progressBar;

  public ProgressLayoutBinding(@NonNull DataBindingComponent d2, @NonNull View root) {
    this(d2, root, ViewDataBinding.X(d2, root, 4, null, null));
  }

  private ProgressLayoutBinding(DataBindingComponent d2, View root, Object[] bindings) {
    // Slot 2 becomes the base class's message text and slot 1 its list; slot 0 is the layout root
    // and slot 3 the progress bar.
    super(root, (TextView) bindings[2], (RecyclerView) bindings[1], d2);

    ((ConstraintLayout) bindings[0]).setTag(null);
    progressBar = (ProgressBar) bindings[3];
    progressBar.setTag(null);
    messageText.setTag(null);
    listView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    V();
  }

  @Override
  public final void Q() {
    long dirty;
    synchronized (this) {
      dirty = dirtyFlags;
      dirtyFlags = 0;
    }

    PlayerStateViewModel vm = viewModel;

    boolean controllable = false;
    boolean playing = false;
    boolean connected = false;
    boolean mediaInactive = false;
    boolean videoInactive = false;

    // Observe the LiveData fields of the view model
    if ((dirty & 0x1fL) != 0) {
      // 0x1d includes 0x4 as well as 0x1, so a change to the enabled LiveData reruns this block;
      // without that, the scratch bits below would stay clear and the enabled value would not be
      // read.
      if ((dirty & 0x1dL) != 0) {
        LiveData<Boolean> controllableObj = (vm != null) ? vm.muted : null;
        e0(0, controllableObj);
        controllable = ViewDataBinding.c0((controllableObj != null) ? controllableObj.getValue() : null);

        if ((dirty & 0x1dL) != 0) {
          // Bits 0x20 to 0x100 exist only in this local copy; no setter or handler sets them on
          // dirtyFlags.
          dirty |= controllable ? 0x40L : 0x20L;
        }
        mediaInactive = !controllable;
        if ((dirty & 0x1dL) != 0) {
          dirty |= mediaInactive ? 0x100L : 0x80L;
        }
      }
      if ((dirty & 0x1aL) != 0) {
        LiveData<Boolean> connectedObj = (vm != null) ? vm.connected : null;
        e0(1, connectedObj);
        connected = ViewDataBinding.c0((connectedObj != null) ? connectedObj.getValue() : null);
        // The read value is negated here, so the progress bar's hidden flag is built from the
        // opposite of what the connected LiveData holds.
        connected = ViewDataBinding.c0(!connected);
      }
    }

    // 0x40 and 0x80 are set only when controllable is true, so enabled is read only then;
    // otherwise playing and videoInactive stay false.
    if ((dirty & 0xc0L) != 0) {
      LiveData<Boolean> episodeObj = (vm != null) ? vm.enabled : null;
      e0(2, episodeObj);
      playing = ViewDataBinding.c0((episodeObj != null) ? episodeObj.getValue() : null);
      if ((dirty & 0x40L) != 0) {
        videoInactive = !playing;
      }
    }

    // UI bindings
    if ((dirty & 0x1dL) != 0) {
      // If controllable is false, playing is forced true and videoInactive stays false, which
      // hides listView and shows messageText. If controllable is true, videoInactive is !playing,
      // so exactly one of the two is hidden.
      if (mediaInactive) playing = true;
      if (!controllable) videoInactive = false;
    }

    if ((dirty & 0x1aL) != 0) {
      ViewBindings.setHidden(progressBar, connected);
    }

    if ((dirty & 0x1dL) != 0) {
      ViewBindings.setHidden(messageText, videoInactive);
      ViewBindings.setHidden(listView, playing);
    }
  }

  @Override
  public final boolean Y(int fieldId, int index, Object value) {
    // fieldId matches the first argument of the e0 calls in Q: 0 is muted, 1 is connected and 2 is
    // enabled.
    switch (fieldId) {
      case 0:
        return local_onChangeVm_Muted((LiveData<Boolean>) value, index);
      case 1:
        return local_onChangeVm_Connected((LiveData<Boolean>) value, index);
      case 2:
        return local_onChangeVm_Enabled((LiveData<Boolean>) value, index);
      default:
        return false;
    }
  }

  // Only a change of the whole value (property id 0) marks the field dirty.
  private boolean local_onChangeVm_Muted(LiveData<Boolean> obj, int index) {
    if (index != 0) return false;
    synchronized (this) {
      dirtyFlags |= 0x1;
    }
    return true;
  }

  private boolean local_onChangeVm_Connected(LiveData<Boolean> obj, int index) {
    if (index != 0) return false;
    synchronized (this) {
      dirtyFlags |= 0x2;
    }
    return true;
  }

  private boolean local_onChangeVm_Enabled(LiveData<Boolean> obj, int index) {
    if (index != 0) return false;
    synchronized (this) {
      dirtyFlags |= 0x4;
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
    // Resets the mask to the full-rebind bit alone; 0x10 is in both 0x1d and 0x1a, so the next Q
    // refreshes all three views.
    synchronized (this) {
      dirtyFlags = 0x10;
    }
    a0();
  }

  @Override
  public final void setLoadingState(@Nullable SongArtistsViewModel viewModel) {
    // Bit 0x8 is in both 0x1d and 0x1a, so a new model re-reads muted and connected, and also
    // enabled when the muted path sets 0x40.
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x8;
    }
    M(23);
    a0();
  }
}
