/*
 * Base binding for the recycler_item_m3uitem row: a logo image plus a click handler and an
 * InputViewModel item, which subclasses store and apply through the two setters. inflate builds
 * the binding from that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.InputViewModel;
import solmenia.android.tv.remote.R;

public abstract class BindingBase2 extends ViewDataBinding {
   public final ImageView logoImageView;
   public View.OnClickListener clickHandler;
   public InputViewModel item;

   public BindingBase2(Object bindingComponent, View root, ImageView logoImageView) {
      // Reserves two observable local field slots, ids 0 and 1.
      super(bindingComponent, root, 2);
      this.logoImageView = logoImageView;
   }

   public abstract void setClickHandler(View.OnClickListener clickHandler);

   public abstract void setItem(InputViewModel item);

   public static BindingBase2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return (BindingBase2) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_m3uitem, parent, attachToParent, null);
   }
}
