/*
 * Abstract binding around one ImageButton that keeps two click listeners and a StarredViewModel. A
 * subclass such as ImageTextBinding stores each value in these fields from the abstract setters
 * and applies them to its views. layoutId is fixed at 0 by the static block.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.StarredViewModel;

public abstract class AbstractImageButtonBinding extends ViewDataBinding {
  static {
    layoutId = 0;
  }

  public View.OnClickListener primaryClickListener;

  public View.OnClickListener secondaryClickListener;

  public StarredViewModel viewModel;

  public final ImageButton button;

  public AbstractImageButtonBinding(Object bindingComponent, View root,
                                    ImageButton button) {
    super(bindingComponent, root, 5);
    this.button = button;
  }

  public static final int layoutId;

  public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);

  public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);

  public abstract void setViewModel(StarredViewModel viewModel);
}
