/*
 * Drives the visibility of two text views and two linear layouts from three Boolean LiveData
 * fields of an AppListViewModel: isLoadingVisible, isFavoriteEnabled and isEmptyList. LiveData
 * changes (through Y), setViewModel and V set bits in mDirtyFlags. Q takes and clears those bits,
 * reads only the values the dirty bits make relevant, and updates only the views whose inputs
 * changed. The first text shows only when isLoadingVisible and isEmptyList are true and
 * isFavoriteEnabled is false, and the second likewise with isFavoriteEnabled true. Each layout
 * shows only when isEmptyList is false, the first for isFavoriteEnabled false and the second for
 * true.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.tvremote.viewmodels.AppListViewModel;
import app.util.ViewBindings;

import solmenia.android.tv.remote.R;

public final class ConnectScreenBinding extends RefreshListBaseBinding {
   /**
    * Maps view ids to binding slots 5 to 8, which reach the superclass as the swipe refresh, the
    * recycler and the two buttons.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bits 1, 2 and 4 mark changes in isLoadingVisible, isFavoriteEnabled and isEmptyList, 8 a new
    * model and 16 a full rebind. Q ORs higher bits into its local copy to record which branches it
    * took.
    */
   public long mDirtyFlags = -1L;
   public final TextView mboundView1;
   public final TextView mboundView2;
   public final LinearLayout mboundView3;
   public final LinearLayout mboundView4;

   static {
      sViewsWithIds.put(R.id.swipe_refresh, 5);
      sViewsWithIds.put(R.id.recycler_view, 6);
      sViewsWithIds.put(R.id.btn_connect_top, 7);
      sViewsWithIds.put(R.id.btn_connect_bottom, 8);
   }

   public ConnectScreenBinding(DataBindingComponent bindingComponent, View root) {
      // The array has nine slots: 0 is the ConstraintLayout, 1 to 4 are the bound texts and
      // layouts, and 5 to 8 are the views listed in sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
   }

   // Takes the views mapped once by the public constructor.
   private ConnectScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (Button) bindings[8], (Button) bindings[7], (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.mboundView1 = (TextView) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (TextView) bindings[2];
      this.mboundView2.setTag(null);
      this.mboundView3 = (LinearLayout) bindings[3];
      this.mboundView3.setTag(null);
      this.mboundView4 = (LinearLayout) bindings[4];
      this.mboundView4.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // V replaces the initial -1 with bit 16, which every mask in Q includes, so the first pass
      // computes and applies every view.
      this.V();
   }

   @Override
   public final void Q() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      AppListViewModel viewModel = this.viewModel;
      Boolean noValue = null;
      boolean hideFirstLayout = true;
      long readyDirty = dirtyFlags & 0x1fL;
      boolean notReady;
      LiveData<Boolean> alternateData;
      Boolean alternateValue;
      boolean alternate;
      boolean notAlternate;
      readState: {
         if (readyDirty != 0L) {
            LiveData<Boolean> readyData;
            if (viewModel != null) {
               readyData = viewModel.isLoadingVisible;
            } else {
               readyData = null;
            }
            this.updateLiveDataRegistration(0, readyData);
            // A null value counts as false and so gives notReady true. The branch bits are 0x40
            // and 0x400 when notReady is true, and 0x20 and 0x200 when it is false.
            notReady = !ViewDataBinding.safeUnbox(readyData != null ? readyData.getValue() : null);
            if (readyDirty != 0L) {
               if (notReady) {
                  dirtyFlags = dirtyFlags | 0x40L | 0x400L;
               } else {
                  dirtyFlags = dirtyFlags | 0x20L | 0x200L;
               }
            }
            // 0x1e leaves out bit 1, so when only isLoadingVisible changed, isFavoriteEnabled is
            // not read here and the values below are reset instead.
            long alternateDirty = dirtyFlags & 0x1eL;
            if (alternateDirty != 0L) {
               if (viewModel != null) {
                  alternateData = viewModel.isFavoriteEnabled;
               } else {
                  alternateData = null;
               }
               this.updateLiveDataRegistration(1, alternateData);
               if (alternateData != null) {
                  alternateValue = alternateData.getValue();
               } else {
                  alternateValue = null;
               }
               alternate = ViewDataBinding.safeUnbox(alternateValue);
               if (alternateDirty != 0L) {
                  if (alternate) {
                     dirtyFlags |= 0x10000L;
                  } else {
                     dirtyFlags |= 0x8000L;
                  }
               }
               notAlternate = !alternate;
               if ((dirtyFlags & 0x1eL) != 0L) {
                  if (notAlternate) {
                     dirtyFlags |= 0x4000L;
                  } else {
                     dirtyFlags |= 0x2000L;
                  }
               }
               break readState;
            }
         } else {
            notReady = false;
         }
         alternateData = null;
         alternateValue = null;
         notAlternate = false;
         alternate = false;
      }

      // The alternate value is also needed when the ready value alone does not decide.
      if ((dirtyFlags & 0x220L) != 0L) {
         // 0x20 and 0x200 come only from notReady being false. When notReady is true both texts
         // are hidden anyway, so isFavoriteEnabled is not read.
         if (viewModel != null) {
            alternateData = viewModel.isFavoriteEnabled;
         }
         this.updateLiveDataRegistration(1, alternateData);
         alternate = ViewDataBinding.safeUnbox(alternateData != null ? alternateData.getValue() : alternateValue);
         if ((dirtyFlags & 0x1eL) != 0L) {
            if (alternate) {
               dirtyFlags |= 0x10000L;
            } else {
               dirtyFlags |= 0x8000L;
            }
         }
         if ((dirtyFlags & 0x200L) != 0L) {
            notAlternate = !alternate;
            if ((dirtyFlags & 0x1eL) != 0L) {
               if (notAlternate) {
                  dirtyFlags |= 0x4000L;
               } else {
                  dirtyFlags |= 0x2000L;
               }
            }
         }
      }

      long blockedDirty = dirtyFlags & 0x1fL;
      boolean firstTextBlocked;
      boolean secondTextBlocked;
      // While notReady, both texts are blocked. Otherwise the first is blocked when
      // isFavoriteEnabled is true and the second when it is false, so at most one text can show.
      if (blockedDirty != 0L) {
         if (notReady) {
            firstTextBlocked = true;
         } else {
            firstTextBlocked = alternate;
         }
         if (notReady) {
            secondTextBlocked = true;
         } else {
            secondTextBlocked = notAlternate;
         }
         if (blockedDirty != 0L) {
            dirtyFlags |= firstTextBlocked ? 256L : 128L;
         }
         if ((dirtyFlags & 0x1fL) != 0L) {
            dirtyFlags |= secondTextBlocked ? 4096L : 2048L;
         }
      } else {
         secondTextBlocked = false;
         firstTextBlocked = false;
      }

      boolean textMode;
      boolean hideSecondText;
      // 0xa880 is 0x80 or 0x800 (an unblocked text) or 0x8000 or 0x2000 (one isFavoriteEnabled
      // outcome each, so one is always set when the layouts are dirty). isEmptyList is read only
      // then, and a null value counts as false.
      if ((0xa880L & dirtyFlags) != 0L) {
         LiveData<Boolean> textModeData;
         if (viewModel != null) {
            textModeData = viewModel.isEmptyList;
         } else {
            textModeData = null;
         }
         this.updateLiveDataRegistration(2, textModeData);
         textMode = ViewDataBinding.safeUnbox(textModeData != null ? textModeData.getValue() : noValue);
         if ((0x880L & dirtyFlags) != 0L) {
            hideSecondText = !textMode;
         } else {
            hideSecondText = false;
         }
      } else {
         textMode = false;
         hideSecondText = false;
      }

      long textsDirty = 0x1fL & dirtyFlags;
      boolean hideFirstText;
      if (textsDirty != 0L) {
         // Example: isLoadingVisible true, isFavoriteEnabled false and isEmptyList true leave the
         // first text unblocked and the second blocked, with textMode true. So hideFirstText is
         // false and hideSecondText is true.
         hideFirstText = firstTextBlocked ? true : hideSecondText;
         if (secondTextBlocked) {
            hideSecondText = true;
         }
      } else {
         hideSecondText = false;
         hideFirstText = false;
      }

      long layoutsDirty = dirtyFlags & 0x1eL;
      boolean hideSecondLayout;
      if (layoutsDirty != 0L) {
         // The layouts ignore isLoadingVisible, and hideFirstLayout keeps its initial true when
         // isFavoriteEnabled is true. With the example values both layouts get true.
         hideSecondLayout = notAlternate ? true : textMode;
         if (!alternate) {
            hideFirstLayout = textMode;
         }
      } else {
         hideSecondLayout = false;
         hideFirstLayout = false;
      }

      // A change in isLoadingVisible alone updates the texts but not the layouts, which are gated
      // by 0x1e.
      if (textsDirty != 0L) {
         ViewBindings.setHidden(this.mboundView1, hideFirstText);
         ViewBindings.setHidden(this.mboundView2, hideSecondText);
      }

      if (layoutsDirty != 0L) {
         ViewBindings.setHidden(this.mboundView3, hideFirstLayout);
         ViewBindings.setHidden(this.mboundView4, hideSecondLayout);
      }
   }

   /**
    * Slots 0, 1 and 2 match the registrations in Q for isLoadingVisible, isFavoriteEnabled and
    * isEmptyList. For fieldId 0 it sets bit 1, 2 or 4 and returns true; anything else returns
    * false.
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
    * Overwrites the flags with 16 rather than ORing, dropping other pending bits, which 16 covers
    * in every mask of Q.
    */
   @Override
   public final void V() {
      synchronized (this) {
         this.mDirtyFlags = 16L;
      }
      this.a0();
   }

   /**
    * Bit 8 is in the 0x1f and 0x1e masks, so the next pass re-registers all three LiveData fields.
    * A null model makes all three read as false.
    */
   @Override
   public final void setViewModel(AppListViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 8L;
      }
      this.notifyPropertyChanged(23);
      this.a0();
   }
}
