/*
 * Base binding for a layout with no bound views or variables, passing 0 as the third
 * ViewDataBinding constructor argument.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRootBinding extends ViewDataBinding {

  public AbstractRootBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
