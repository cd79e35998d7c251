/*
 * Abstract binding for a titled list screen whose RecyclerView and title are driven by a YouTube
 * search view model set through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.viewmodels.YouTubeSearchViewModel;

public abstract class ItemListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public YouTubeSearchViewModel viewModel;

  /**
   * Reserves 2 local observer slots, the two the implementation uses for isLoading and noResults.
   */
  public ItemListBinding(View _root, TextView titleText, RecyclerView recyclerView,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public abstract void setViewModel(YouTubeSearchViewModel viewModel);
}
