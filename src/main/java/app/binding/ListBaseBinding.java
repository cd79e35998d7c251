/*
 * Abstract base for a binding with a title text and a RecyclerView bound to an
 * ImageSearchViewModel. The 2 passed up reserves two observable slots, one for isLoading and one
 * for isEmptyResult.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.viewmodels.ImageSearchViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {
    public static final int NO_VIEW_ID = 0;
    public final RecyclerView recyclerView;
    public ImageSearchViewModel viewModel;
    public final TextView titleText;

    public ListBaseBinding(View root, TextView titleText, RecyclerView recyclerView, Object _bindingComponent) {
        super(_bindingComponent, root, 2);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ImageSearchViewModel arg0);
}
