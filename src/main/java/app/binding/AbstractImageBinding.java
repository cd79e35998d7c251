/*
 * Abstract binding for a layout holding one ImageView, with public slots for a click listener and
 * a PickedFileViewModel that concrete subclasses fill through the abstract setters. layoutId is
 * always 0, assigned once in the static block.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.PickedFileViewModel;

public abstract class AbstractImageBinding extends ViewDataBinding {
  static {
    layoutId = 0;
  }

  public View.OnClickListener clickListener;

  public PickedFileViewModel viewModel;

  public final ImageView imageView;

  public AbstractImageBinding(Object bindingComponent, View root,
                              ImageView imageView) {
    super(bindingComponent, root, 3);
    this.imageView = imageView;
  }

  public static final int layoutId;

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setViewModel(PickedFileViewModel viewModel);
}
