/*
 * Abstract binding for a list screen with a swipe-to-refresh container, a RecyclerView and two
 * buttons, held as final view fields for callers, plus an AppListViewModel whose setter a subclass
 * supplies.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.tvremote.viewmodels.AppListViewModel;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
     public static final int DEFAULT_ID = 0;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    public AppListViewModel viewModel;
    public RefreshListBaseBinding(Object bindingComponent, View root,
            Button primaryButton,
            Button secondaryButton,
            RecyclerView list,
            SwipeRefreshLayout refreshLayout) {
        // Reserves three observed-field slots for LiveData on the view model.
        super(bindingComponent, root, 3);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setViewModel(AppListViewModel viewModel);
}
