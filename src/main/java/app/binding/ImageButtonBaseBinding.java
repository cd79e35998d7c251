/*
 * Abstract binding for a settings item: it exposes an ImageButton, separate click listeners for
 * the button and its container, and a SettingsViewModel, each set through an abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.SettingsViewModel;

public abstract class ImageButtonBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final ImageButton button;
   public View.OnClickListener buttonClickListener;
   public View.OnClickListener containerClickListener;
   public SettingsViewModel itemModel;

   public ImageButtonBaseBinding(Object bindingComponent, View root, ImageButton button) {
      // Reserves six observable slots for subclasses.
      super(bindingComponent, root, 6);
      this.button = button;
   }

   public abstract void setButtonClickListener(View.OnClickListener listener);

   public abstract void setContainerClickListener(View.OnClickListener listener);

   public abstract void setItemModel(SettingsViewModel itemModel);
}
