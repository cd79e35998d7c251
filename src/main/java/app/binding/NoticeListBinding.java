/*
 * Abstract binding base for a notice screen. It holds the action button, the list and the notice
 * text view plus a settable ToggleViewModel, and it reserves two observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.viewmodels.ToggleViewModel;

public abstract class NoticeListBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final Button buttonAction;
    public final RecyclerView recyclerView;

    public ToggleViewModel viewModel;
    public final TextView textviewNotice;

    public NoticeListBinding(Object bindingComponent, View v, Button buttonAction, RecyclerView recyclerView, TextView textviewNotice) {
        // Reserves two local-field slots, which the subclass uses for its two LiveData
        // registrations, ids 0 and 1.
        super(bindingComponent, v, 2);
        this.buttonAction = buttonAction;
        this.recyclerView = recyclerView;
        this.textviewNotice = textviewNotice;
    }

    public abstract void setViewModel(ToggleViewModel toggleViewModel);
}
