/*
 * Base binding for a message text above a list, keeping the SongArtistsViewModel that subclasses
 * apply through setLoadingState.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.viewmodels.SongArtistsViewModel;

public abstract class BindingBase extends ViewDataBinding {
   public final RecyclerView listView;
   public final TextView messageText;
   public SongArtistsViewModel viewModel;

   public BindingBase(View root, TextView messageText, RecyclerView listView, Object bindingComponent) {
      // The constructor takes root first and the binding component last, then reorders them for
      // the super call; it reserves three local field slots.
      super(bindingComponent, root, 3);
      this.messageText = messageText;
      this.listView = listView;
   }

   public abstract void setLoadingState(SongArtistsViewModel viewModel);
}
