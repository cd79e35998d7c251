/*
 * Binds one row, made of an action image button, an image, a title and a clickable container, to a
 * ToolbarStateViewModel and to two click listeners held by the superclass. Five LiveData fields of
 * the model (checked, color, count, icon, title) each own one registration slot and one dirty bit,
 * the three setters own three more bits, and V sets a full-rebind bit. Q clears the flags, then
 * rereads and reapplies only the values whose own bit, the model bit or the full bit is set. A
 * null model yields 0, false or null for every value.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.tvremote.viewmodels.ToolbarStateViewModel;
import app.util.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import solmenia.android.tv.remote.R;

public final class ItemButtonBinding extends ImageButtonBarBaseBinding {
   /**
    * Bits 1, 2, 4, 8 and 0x10 follow checked, color, count, icon and title. 0x20 and 0x40 follow
    * the second and first listeners, 0x80 the model, and 0x100 marks a full rebind.
    */
   public long mDirtyFlags = -1L;
   public final ConstraintLayout mboundView0;
   public final ImageView mboundView1;
   public final TextView mboundView2;

   public ItemButtonBinding(DataBindingComponent bindingComponent, View root) {
      // Four slots: 0 is the container, 1 the image, 2 the title and 3 the action button. No views
      // are mapped by id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
   }

   // Takes the views mapped once by the public constructor.
   private ItemButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageButton) bindings[3]);
      this.actionButton.setTag(null);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (ImageView) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (TextView) bindings[2];
      this.mboundView2.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // V replaces the initial -1 with 0x100, which every mask in Q contains.
      this.V();
   }

   @Override
   public final void Q() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      View.OnClickListener secondClickListener = this.secondClickListener;
      View.OnClickListener firstClickListener = this.firstClickListener;
      ToolbarStateViewModel viewModel = this.viewModel;
      // Each mask pairs one input's own bit with 0x100; 0x120 covers the second listener and 0x140
      // the first. The value masks below add the model bit 0x80.
      long buttonClickDirty = 0x120L & dirtyFlags;
      long containerClickDirty = 0x140L & dirtyFlags;
      boolean titleHidden;
      int backgroundColorRes;
      int imageRes;
      String title;
      int buttonRes;
      // 0x19f skips every model read when only a listener changed.
      if ((0x19fL & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0x181L) != 0L) {
            LiveData<Boolean> titleHiddenData;
            if (viewModel != null) {
               titleHiddenData = viewModel.checked;
            } else {
               titleHiddenData = null;
            }
            this.updateLiveDataRegistration(0, titleHiddenData);
            titleHidden = ViewDataBinding.safeUnbox(titleHiddenData != null ? titleHiddenData.getValue() : null);
         } else {
            titleHidden = false;
         }
         // Example: when only color changes, Y sets bit 2, so here only 0x182 matches. The other
         // values default to 0 or null but are not applied, since each view update below is gated
         // by the same mask as its read.
         if ((dirtyFlags & 0x182L) != 0L) {
            LiveData<Integer> backgroundColorData;
            if (viewModel != null) {
               backgroundColorData = viewModel.color;
            } else {
               backgroundColorData = null;
            }
            this.updateLiveDataRegistration(1, backgroundColorData);
            // safeUnbox turns a null Integer into 0.
            backgroundColorRes = ViewDataBinding.safeUnbox(backgroundColorData != null ? backgroundColorData.getValue() : null);
         } else {
            backgroundColorRes = 0;
         }
         if ((dirtyFlags & 0x184L) != 0L) {
            LiveData<Integer> imageResData;
            if (viewModel != null) {
               imageResData = viewModel.count;
            } else {
               imageResData = null;
            }
            this.updateLiveDataRegistration(2, imageResData);
            imageRes = ViewDataBinding.safeUnbox(imageResData != null ? imageResData.getValue() : null);
         } else {
            imageRes = 0;
         }
         if ((dirtyFlags & 0x188L) != 0L) {
            LiveData<Integer> buttonResData;
            if (viewModel != null) {
               buttonResData = viewModel.icon;
            } else {
               buttonResData = null;
            }
            this.updateLiveDataRegistration(3, buttonResData);
            buttonRes = ViewDataBinding.safeUnbox(buttonResData != null ? buttonResData.getValue() : null);
         } else {
            buttonRes = 0;
         }
         if ((dirtyFlags & 0x190L) != 0L) {
            LiveData<String> titleData;
            if (viewModel != null) {
               titleData = viewModel.title;
            } else {
               titleData = null;
            }
            this.updateLiveDataRegistration(4, titleData);
            if (titleData != null) {
               title = titleData.getValue();
            } else {
               title = null;
            }
         } else {
            title = null;
         }
      } else {
         buttonRes = 0;
         backgroundColorRes = 0;
         imageRes = 0;
         titleHidden = false;
         title = null;
      }

      // The action button gets the second listener and the icon value; the container gets the
      // first listener.
      if (buttonClickDirty != 0L) {
         this.actionButton.setOnClickListener(secondClickListener);
      }

      if ((dirtyFlags & 0x188L) != 0L) {
         ViewBindings.setImageResourceId(this.actionButton, buttonRes);
      }

      if (containerClickDirty != 0L) {
         this.mboundView0.setOnClickListener(firstClickListener);
      }

      // The count value is used as the image resource id for mboundView1, and color as its
      // background color resource.
      if ((0x184L & dirtyFlags) != 0L) {
         ImageView view = this.mboundView1;
         Intrinsics.checkNotNullParameter(view, "view");
         view.setImageResource(imageRes);
      }

      if ((dirtyFlags & 0x182L) != 0L) {
         ViewBindings.setBackgroundColorRes(this.mboundView1, backgroundColorRes);
      }

      if ((dirtyFlags & 0x190L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView2, title);
      }

      // The checked value, false when unset, is what setHidden receives for the title view.
      if ((dirtyFlags & 0x181L) != 0L) {
         ViewBindings.setHidden(this.mboundView2, titleHidden);
      }
   }

   /**
    * Slots 0 to 4 are checked, color, count, icon and title, matching the registrations in Q. Only
    * fieldId 0 sets that slot's bit (1, 2, 4, 8 or 0x10) and returns true.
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
         case 3: {
            LiveData<?> liveData = (LiveData<?>) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 8L;
                  changed = true;
               }
            }
            return changed;
         }
         case 4: {
            LiveData<?> liveData = (LiveData<?>) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x10L;
                  changed = true;
               }
            }
            return changed;
         }
         default:
            return false;
      }
   }

   /**
    * True while any bit set by Y, a setter or V is still waiting for Q.
    */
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
    * Overwrites pending bits with 0x100, which all of Q's masks include.
    */
   @Override
   public final void V() {
      synchronized (this) {
         this.mDirtyFlags = 256L;
      }
      this.a0();
   }

   /**
    * Bit 0x40 is read only by the container listener mask 0x140.
    */
   @Override
   public final void setFirstClickListener(View.OnClickListener firstClickListener) {
      this.firstClickListener = firstClickListener;
      synchronized (this) {
         this.mDirtyFlags |= 0x40L;
      }
      this.notifyPropertyChanged(1);
      this.a0();
   }

   /**
    * Bit 0x20 is used only by the 0x120 mask, so the next pass replaces just the action button's
    * listener.
    */
   @Override
   public final void setSecondClickListener(View.OnClickListener secondClickListener) {
      this.secondClickListener = secondClickListener;
      synchronized (this) {
         this.mDirtyFlags |= 0x20L;
      }
      this.notifyPropertyChanged(10);
      this.a0();
   }

   /**
    * Bit 0x80 is in every value mask but neither listener mask, so a new model re-registers all
    * five LiveData fields and refreshes every view except the listeners.
    */
   @Override
   public final void setViewModel(ToolbarStateViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 0x80L;
      }
      this.notifyPropertyChanged(23);
      this.a0();
   }
}
