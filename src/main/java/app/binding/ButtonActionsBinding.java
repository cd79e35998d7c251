/*
 * Abstract data-binding holder for a layout with one image button, carrying two click listeners
 * and an icon view model that an implementation applies through the three abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.IconViewModel;

public abstract class ButtonActionsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final ImageButton actionButton;

  public View.OnClickListener primaryClickListener;

  public View.OnClickListener secondaryClickListener;

  public IconViewModel actionHandler;

  /**
   * Passes 2 to ViewDataBinding as the number of local observer slots an implementation may
   * register; the button arrives already found by the caller.
   */
  public ButtonActionsBinding(Object _bindingComponent, View _root,
      ImageButton actionButton) {
    super(_bindingComponent, _root, 2);
    this.actionButton = actionButton;
  }

  public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);

  public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);

  public abstract void setActionHandler(IconViewModel actionHandler);
}
