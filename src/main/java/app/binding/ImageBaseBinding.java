package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.FormViewModel;

public abstract class ImageBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final ImageView icon;
   public View.OnClickListener clickListener;
   public FormViewModel iconModel;

   public ImageBaseBinding(Object bindingComponent, View root, ImageView icon) {
      // 3 is the number of observed-value slots a subclass may register through ViewDataBinding.
      super(bindingComponent, root, 3);
      this.icon = icon;
   }

   public abstract void setClickListener(View.OnClickListener listener);

   public abstract void setIconModel(FormViewModel iconModel);
}
