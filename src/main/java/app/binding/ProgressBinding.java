package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Nothing is observed, so the observed-field count is 0.
   */
  public ProgressBinding(Object component, View root) {
    super(component, root, 0);
  }
}
