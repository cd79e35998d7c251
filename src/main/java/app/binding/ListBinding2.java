/*
 * Abstract binding with a title TextView and a RecyclerView list tied to a DurationViewModel;
 * ListBindingImpl supplies the views and the update logic.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.viewmodels.DurationViewModel;

public abstract class ListBinding2 extends ViewDataBinding {
    public static final int sBindingComponent = 0;

    public DurationViewModel viewModel;
    public final TextView title;
    public final RecyclerView list;

    public abstract void setViewModel(DurationViewModel viewModel);

    public ListBinding2(View root, TextView title, RecyclerView list,
                   Object bindingComponent) {
        // bindingComponent comes last in these parameters; the 3 matches the three ids
        // ListBindingImpl.Y handles.
        super(bindingComponent, root, 3);
        this.title = title;
        this.list = list;
    }
}
