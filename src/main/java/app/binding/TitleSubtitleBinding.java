/*
 * Binds a footer LinearLayout with two TextViews to a StringPairViewModel: the title and subtitle
 * LiveData fill the two texts, and a footer click listener goes on the layout. Setters and
 * LiveData change callbacks OR bits into dirtyFlags under the object lock. Q swaps the flags for
 * zero and updates only the views whose bits are set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.tvremote.viewmodels.StringPairViewModel;

import solmenia.android.tv.remote.R;

public final class TitleSubtitleBinding extends FooterBinding {

  // Bits of the bindings that still have to be executed
  public long dirtyFlags;

  public final TextView subtitleView;

  public final TextView titleView;

  public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 the footer layout passed to the superclass, 1 the title view, 2 the subtitle
    // view.
    this(bindingComponent, root, ViewDataBinding.X(bindingComponent, root, 3, null, null));
  }

  private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[0]);
    this.dirtyFlags = -1L;
    this.footerLayout.setTag((Object) null);
    TextView textView = (TextView) bindings[1];
    this.titleView = textView;
    textView.setTag((Object) null);
    TextView textView2 = (TextView) bindings[2];
    this.subtitleView = textView2;
    textView2.setTag((Object) null);
    root.setTag(R.id.dataBinding, this);
    V();
  }

  @Override
  public final void V() {
    synchronized (this) {
      // Bits: 1 title changed, 2 subtitle changed, 4 click listener set, 8 footer model set, 16
      // full rebind set here.
      this.dirtyFlags = 16;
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
    // Slot 0 is title and slot 1 is subtitle, the same numbers Q passes to e0.
    if (localFieldId == 0) {
      return onChangeFooterModelTitle((androidx.lifecycle.LiveData<String>) (androidx.lifecycle.LiveData) object, fieldId);
    }
    if (localFieldId != 1) {
      return false;
    }
    return onChangeFooterModelSubtitle((androidx.lifecycle.LiveData<String>) (androidx.lifecycle.LiveData) object, fieldId);
  }

  private boolean onChangeFooterModelTitle(androidx.lifecycle.LiveData<String> footerModelTitle, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    return true;
  }

  private boolean onChangeFooterModelSubtitle(androidx.lifecycle.LiveData<String> footerModelSubtitle, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 2;
    }
    return true;
  }

  @Override
  public final void setFooterClickListener(View.OnClickListener footerClickListener) {
    this.footerClickListener = footerClickListener;
    synchronized (this) {
      // Bit 4 appears only in mask 20 (16|4), so a new listener touches the layout and neither
      // text.
      this.dirtyFlags |= 4;
    }
    M(1);
    a0();
  }

  @Override
  public final void setFooterModel(StringPairViewModel footerModel) {
    this.footerModel = footerModel;
    synchronized (this) {
      // Bit 8 is in both 25 and 26, so a new model re-reads both LiveData values; a null model
      // sets both texts to null.
      this.dirtyFlags |= 8;
    }
    M(23);
    a0();
  }

  @Override
  public final void Q() {
    String footerModelSubtitleD = null;
    long dirtyFlags;
    String footerModelTitleD = null;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener footerClickListener = this.footerClickListener;
    StringPairViewModel footerModel = this.footerModel;
    // Mask 27 = 16|8|2|1. For example, a subtitle change leaves dirtyFlags at 2, which passes 27
    // and 26 (26 & 2 = 2) but not 25, so only subtitleView is updated.
    if ((27 & dirtyFlags) != 0) {
      if ((25 & dirtyFlags) != 0) {
        androidx.lifecycle.LiveData<String> footerModelTitle = footerModel != null ? footerModel.title : null;
        e0(0, footerModelTitle);
        if (footerModelTitle != null) {
          footerModelTitleD = footerModelTitle.getValue();
        }
      }
      if ((26 & dirtyFlags) != 0) {
        androidx.lifecycle.LiveData<String> footerModelSubtitle = footerModel != null ? footerModel.subtitle : null;
        e0(1, footerModelSubtitle);
        if (footerModelSubtitle != null) {
          footerModelSubtitleD = footerModelSubtitle.getValue();
        }
      }
    }
    if ((dirtyFlags & 20) != 0) {
      this.footerLayout.setOnClickListener(footerClickListener);
    }
    if ((dirtyFlags & 25) != 0) {
      TextViewBindingAdapter.setText(this.titleView, footerModelTitleD);
    }
    if ((dirtyFlags & 26) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, footerModelSubtitleD);
    }
  }
}
