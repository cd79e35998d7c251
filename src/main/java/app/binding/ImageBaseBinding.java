/*
 * Declares the icon view and the variables an icon item binding exposes, plus a static helper that
 * inflates the item layout and returns its binding.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import solmenia.android.tv.remote.R;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.FormViewModel;

public abstract class ImageBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final ImageView icon;
   public View.OnClickListener clickListener;
   public FormViewModel iconModel;

   public ImageBaseBinding(Object bindingComponent, View root, ImageView icon) {
      // Passes 3 as the number of observable slots the binding tracks.
      super(bindingComponent, root, 3);
      this.icon = icon;
   }

   public abstract void setClickListener(View.OnClickListener listener);

   public abstract void setIconModel(FormViewModel iconModel);

   public static ImageBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToParent decides whether the inflated root is added to parent.
      return (ImageBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_youtube, parent, attachToParent, null);
   }
}
