/*
 * Toggles a progress bar, a message view and a list from three Boolean LiveData fields of the
 * state model: muted, connected and enabled. Bits 1, 2 and 4 in mDirtyFlags mark those fields, 8
 * marks setLoadingState and 16 marks V; Q clears them and updates only the affected views. The
 * progress bar follows connected alone. The list shows only when muted is true and enabled is
 * false, and the message view shows in every other case.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.viewmodels.PlayerStateViewModel;
import app.tvremote.viewmodels.SongAlbumsViewModel;
import app.util.ViewBindings;

import solmenia.android.tv.remote.R;

public final class ListLoadingBinding extends ListBaseBinding2 {
   public long mDirtyFlags = -1L;
   public final ProgressBar mboundView3;

   public ListLoadingBinding(DataBindingComponent bindingComponent, View root) {
      // Four slots: 0 is the ConstraintLayout, 1 the list, 2 the message view and 3 the progress
      // bar.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
   }

   // Takes the views mapped once by the public constructor.
   private ListLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(root, (TextView) bindings[2], (RecyclerView) bindings[1], bindingComponent);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.mboundView3 = (ProgressBar) bindings[3];
      this.mboundView3.setTag(null);
      this.messageView.setTag(null);
      this.listView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.V();
   }

   @Override
   public final void Q() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      PlayerStateViewModel stateModel = this.stateModel;
      boolean loaded;
      boolean notLoaded;
      boolean hideProgress;
      if ((0x1fL & dirtyFlags) != 0L) {
         // 0x1d leaves out bit 2, so a change in connected alone does not reread muted.
         long loadedDirty = dirtyFlags & 0x1dL;
         if (loadedDirty != 0L) {
            LiveData<Boolean> loadedData;
            if (stateModel != null) {
               loadedData = stateModel.muted;
            } else {
               loadedData = null;
            }
            this.updateLiveDataRegistration(0, loadedData);
            loaded = ViewDataBinding.safeUnbox(loadedData != null ? loadedData.getValue() : null);
            if (loadedDirty != 0L) {
               // Branch bits: muted true sets 0x40 and 0x80, muted false sets 0x20 and 0x100.
               if (loaded) {
                  dirtyFlags |= 0x40L;
               } else {
                  dirtyFlags |= 0x20L;
               }
            }
            notLoaded = !loaded;
            if ((dirtyFlags & 0x1dL) != 0L) {
               dirtyFlags |= notLoaded ? 256L : 128L;
            }
         } else {
            loaded = false;
            notLoaded = false;
         }

         if ((dirtyFlags & 0x1aL) != 0L) {
            LiveData<Boolean> loadingData;
            if (stateModel != null) {
               loadingData = stateModel.connected;
            } else {
               loadingData = null;
            }
            this.updateLiveDataRegistration(1, loadingData);
            // The progress bar is passed the negation of connected, so a null or false connected
            // gives true.
            hideProgress = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null));
         } else {
            hideProgress = false;
         }
      } else {
         loaded = false;
         notLoaded = false;
         hideProgress = false;
      }

      boolean empty;
      boolean notEmpty;
      // 0xc0 holds only when muted is true, so enabled is read and registered only then. With
      // muted false, both list outputs are already fixed.
      if ((dirtyFlags & 0xc0L) != 0L) {
         LiveData<Boolean> emptyData;
         if (stateModel != null) {
            emptyData = stateModel.enabled;
         } else {
            emptyData = null;
         }
         this.updateLiveDataRegistration(2, emptyData);
         empty = ViewDataBinding.safeUnbox(emptyData != null ? emptyData.getValue() : null);
         if ((0x40L & dirtyFlags) != 0L) {
            notEmpty = !empty;
         } else {
            notEmpty = false;
         }
      } else {
         empty = false;
         notEmpty = false;
      }

      long listDirty = 0x1dL & dirtyFlags;
      boolean hideList;
      boolean hideMessage;
      if (listDirty != 0L) {
         // Example: muted true and enabled false give hideList false and hideMessage true. Muted
         // false gives hideList true and hideMessage false, whatever enabled holds.
         hideList = notLoaded ? true : empty;
         hideMessage = loaded ? notEmpty : false;
      } else {
         hideMessage = false;
         hideList = false;
      }

      if ((dirtyFlags & 0x1aL) != 0L) {
         ViewBindings.setHidden(this.mboundView3, hideProgress);
      }

      if (listDirty != 0L) {
         ViewBindings.setHidden(this.messageView, hideMessage);
         ViewBindings.setHidden(this.listView, hideList);
      }
   }

   /**
    * Slots 0, 1 and 2 are muted, connected and enabled. fieldId 0 sets bit 1, 2 or 4 and returns
    * true; anything else returns false.
    */
   @Override
   public final boolean Y(int localFieldId, int fieldId, Object object) {
      boolean changed = false;
      switch (localFieldId) {
         case 0: {
            LiveData<?> liveData = (LiveData<?>) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 1L;
                  changed = true;
               }
            }
            return changed;
         }
         case 1: {
            LiveData<?> liveData = (LiveData<?>) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 2L;
                  changed = true;
               }
            }
            return changed;
         }
         case 2: {
            LiveData<?> liveData = (LiveData<?>) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         default:
            return false;
      }
   }

   @Override
   public final boolean T() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   /**
    * Overwrites the flags with 16, which the 0x1f, 0x1d and 0x1a masks all include, so the next
    * pass rereads everything.
    */
   @Override
   public final void V() {
      synchronized (this) {
         this.mDirtyFlags = 16L;
      }
      this.a0();
   }

   /**
    * Bit 8 is in 0x1d and 0x1a, so the next pass rereads muted and connected, and enabled when
    * muted is true.
    */
   @Override
   public final void setLoadingState(SongAlbumsViewModel stateModel) {
      this.stateModel = stateModel;
      synchronized (this) {
         this.mDirtyFlags |= 8L;
      }
      this.notifyPropertyChanged(23);
      this.a0();
   }
}
