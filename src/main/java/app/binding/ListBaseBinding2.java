/*
 * Abstract binding holding a list, a message view and a SongAlbumsViewModel; the subclass sets the
 * model through setLoadingState.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.viewmodels.SongAlbumsViewModel;

public abstract class ListBaseBinding2 extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final RecyclerView listView;
   public SongAlbumsViewModel stateModel;
   public final TextView messageView;

   public ListBaseBinding2(View root, TextView messageView, RecyclerView listView, Object bindingComponent) {
      // The constructor takes its arguments in a different order from the superclass; 3 is the
      // observable slot count.
      super(bindingComponent, root, 3);
      this.messageView = messageView;
      this.listView = listView;
   }

   public abstract void setLoadingState(SongAlbumsViewModel stateModel);
}
