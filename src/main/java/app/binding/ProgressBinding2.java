/*
 * Abstract binding for a titled list screen with a progress bar. It exposes the title text,
 * progress bar and RecyclerView, and holds a PlaylistViewModel that a subclass sets and binds.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.viewmodels.PlaylistViewModel;

public abstract class ProgressBinding2 extends ViewDataBinding {

    // Static fields

    public static final int NO_FLAGS = 0;

    // Bound fields

    public PlaylistViewModel listModel;

    // Element holders
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final RecyclerView itemsList;

    public ProgressBinding2(Object component, View root, TextView titleText, ProgressBar progressBar, RecyclerView itemsList) {
        // Two observable-field slots are reserved for the subclass's LiveData registrations.
        super(component, root, 2);
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.itemsList = itemsList;
    }

    public abstract void setListModel(@Nullable PlaylistViewModel listModel);

}
