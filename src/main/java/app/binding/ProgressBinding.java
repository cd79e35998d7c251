/*
 * Abstract binding for a list-row loading indicator with no variables, created through the static
 * inflate.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import solmenia.android.tv.remote.R;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public ProgressBinding(Object component, View root) {
    super(component, root, 0);
  }

  /**
   * Inflates R.layout.recycler_item_progress_loading through ViewDataBinding.inflateInternal with
   * no binding component and casts the result; attachToParent is passed through unchanged.
   */
  public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (ProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_progress_loading, parent, attachToParent, null);
  }
}
