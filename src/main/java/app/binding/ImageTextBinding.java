/*
 * Binds a list row whose StarredViewModel exposes five LiveData values. Title goes to the label
 * text, subtitle to ViewBindings.loadThumbnail on the icon, colorRes to the icon background,
 * starIconRes to the button image, and isStarred to ViewBindings.setHidden on the label. The
 * container takes the primary click listener and the ImageButton the secondary one. Each setter
 * and each LiveData change sets its own bit in dirtyFlags, and Q clears the flags and then updates
 * only the views whose bits were set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindings;
import app.tvremote.viewmodels.StarredViewModel;

import solmenia.android.tv.remote.R;

public final class ImageTextBinding extends AbstractImageButtonBinding {

  // Bits of the bindings that still have to be executed
  public long dirtyFlags;

  public final ImageView icon;

  public final TextView label;

  public final ConstraintLayout container;

  public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots are read: 0 the container, 1 the icon, 2 the label, 3 the ImageButton handed to
    // the superclass.
    this(bindingComponent, root, ViewDataBinding.X(bindingComponent, root, 4, null, null));
  }

  private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button goes to the superclass constructor first, so its final button field is set before
    // this constructor clears the button's tag.
    super(bindingComponent, root, (ImageButton) bindings[3]);
    this.dirtyFlags = -1L;
    this.button.setTag((Object) null);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag((Object) null);
    ImageView imageView = (ImageView) bindings[1];
    this.icon = imageView;
    imageView.setTag((Object) null);
    TextView textView = (TextView) bindings[2];
    this.label = textView;
    textView.setTag((Object) null);
    root.setTag(R.id.dataBinding, this);
    V();
  }

  @Override
  public final void V() {
    synchronized (this) {
      // Bits: 1 isStarred, 2 colorRes, 4 subtitle, 8 starIconRes and 16 title changed; 32
      // secondary listener, 64 primary listener and 128 view model set; 256 is the full-rebind bit
      // set here, which every mask in Q includes.
      this.dirtyFlags = 256;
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
    // Each localFieldId matches the slot number Q passes to e0 for the same LiveData (0 isStarred,
    // 1 colorRes, 2 subtitle, 3 starIconRes, 4 title); unknown slots return false without touching
    // the flags.
    if (localFieldId == 0) {
      return onChangeViewModelIsStarred((androidx.lifecycle.LiveData<Boolean>) (androidx.lifecycle.LiveData) object, fieldId);
    }
    if (localFieldId == 1) {
      return onChangeViewModelColorRes((androidx.lifecycle.LiveData<Integer>) (androidx.lifecycle.LiveData) object, fieldId);
    }
    if (localFieldId == 2) {
      return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<String>) (androidx.lifecycle.LiveData) object, fieldId);
    }
    if (localFieldId == 3) {
      return onChangeViewModelStarIconRes((androidx.lifecycle.LiveData<Integer>) (androidx.lifecycle.LiveData) object, fieldId);
    }
    if (localFieldId != 4) {
      return false;
    }
    return onChangeViewModelTitle((androidx.lifecycle.LiveData<String>) (androidx.lifecycle.LiveData) object, fieldId);
  }

  /**
   * Every change handler here accepts only fieldId 0 and otherwise returns false, leaving
   * dirtyFlags alone.
   */
  private boolean onChangeViewModelIsStarred(androidx.lifecycle.LiveData<Boolean> viewModelIsStarred, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    return true;
  }

  private boolean onChangeViewModelColorRes(androidx.lifecycle.LiveData<Integer> viewModelColorRes, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 2;
    }
    return true;
  }

  private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<String> viewModelSubtitle, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 4;
    }
    return true;
  }

  private boolean onChangeViewModelStarIconRes(androidx.lifecycle.LiveData<Integer> viewModelStarIconRes, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 8;
    }
    return true;
  }

  private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<String> viewModelTitle, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 16;
    }
    return true;
  }

  @Override
  public final void setPrimaryClickListener(View.OnClickListener primaryClickListener) {
    this.primaryClickListener = primaryClickListener;
    synchronized (this) {
      // Bit 64 appears only in mask 320 (256|64), so a new primary listener updates the container
      // alone.
      this.dirtyFlags |= 64;
    }
    M(1);
    a0();
  }

  @Override
  public final void setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
    this.secondaryClickListener = secondaryClickListener;
    synchronized (this) {
      // Bit 32 appears only in mask 288 (256|32), so only the button's listener is reapplied.
      this.dirtyFlags |= 32;
    }
    M(10);
    a0();
  }

  @Override
  public final void setViewModel(StarredViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 128 is in every LiveData mask (385 through 400), so swapping the view model re-reads
      // all five values. A null view model leaves them at their defaults of false, 0 or null.
      this.dirtyFlags |= 128;
    }
    M(23);
    a0();
  }

  @Override
  public final void Q() {
    long dirtyFlags;
    boolean viewModelIsStarredD = false;
    int viewModelColorResD = 0;
    String viewModelSubtitleD = null;
    int viewModelStarIconResD = 0;
    String viewModelTitleD = null;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener secondaryClickListener = this.secondaryClickListener;
    View.OnClickListener primaryClickListener = this.primaryClickListener;
    StarredViewModel viewModel = this.viewModel;
    // Mask 415 = 256|128|16|8|4|2|1 covers every reason to re-read a LiveData; the whole block is
    // skipped when only listeners changed, for example dirtyFlags 64.
    if ((415 & dirtyFlags) != 0) {
      // Example: after the title LiveData changes, dirtyFlags is 16, so only the 400 checks pass
      // (400 & 16 = 16) and only the label text is set.
      if ((385 & dirtyFlags) != 0) {
        LiveData<Boolean> viewModelIsStarred = viewModel != null ? viewModel.isStarred : null;
        e0(0, viewModelIsStarred);
        if (viewModelIsStarred != null) {
          viewModelIsStarredD = c0(viewModelIsStarred.getValue());
        }
      }
      if ((386 & dirtyFlags) != 0) {
        LiveData<Integer> viewModelColorRes = viewModel != null ? viewModel.colorRes : null;
        e0(1, viewModelColorRes);
        if (viewModelColorRes != null) {
          viewModelColorResD = b0(viewModelColorRes.getValue());
        }
      }
      if ((388 & dirtyFlags) != 0) {
        LiveData<String> viewModelSubtitle = viewModel != null ? viewModel.subtitle : null;
        e0(2, viewModelSubtitle);
        if (viewModelSubtitle != null) {
          viewModelSubtitleD = viewModelSubtitle.getValue();
        }
      }
      if ((392 & dirtyFlags) != 0) {
        LiveData<Integer> viewModelStarIconRes = viewModel != null ? viewModel.starIconRes : null;
        e0(3, viewModelStarIconRes);
        if (viewModelStarIconRes != null) {
          viewModelStarIconResD = b0(viewModelStarIconRes.getValue());
        }
      }
      if ((400 & dirtyFlags) != 0) {
        LiveData<String> viewModelTitle = viewModel != null ? viewModel.title : null;
        e0(4, viewModelTitle);
        if (viewModelTitle != null) {
          viewModelTitleD = viewModelTitle.getValue();
        }
      }
    }
    if ((320 & dirtyFlags) != 0) {
      ConstraintLayout constraintLayout = this.container;
      constraintLayout.setOnClickListener(primaryClickListener);
    }
    if ((288 & dirtyFlags) != 0) {
      ImageButton imageButton = this.button;
      imageButton.setOnClickListener(secondaryClickListener);
    }
    // The view updates reuse the same masks as the reads above, so a view is set only when its
    // value was read in this pass; otherwise the default would overwrite it.
    if ((392 & dirtyFlags) != 0) {
      ViewBindings.setImageResourceId(this.button, viewModelStarIconResD);
    }
    if ((388 & dirtyFlags) != 0) {
      ViewBindings.loadThumbnail(this.icon, viewModelSubtitleD);
    }
    if ((386 & dirtyFlags) != 0) {
      ViewBindings.setBackgroundColorRes(this.icon, viewModelColorResD);
    }
    if ((400 & dirtyFlags) != 0) {
      TextViewBindingAdapter.setText(this.label, viewModelTitleD);
    }
    if ((385 & dirtyFlags) != 0) {
      ViewBindings.setHidden(this.label, viewModelIsStarredD);
    }
  }
}
