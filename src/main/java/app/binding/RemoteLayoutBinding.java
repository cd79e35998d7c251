package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import solmenia.android.tv.remote.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.InputSourceViewModel;

/**
 * Holds seven included bindings and an InputSourceViewModel; the subclass supplies the includes
 * from its mapped slots.
 */
public abstract class RemoteLayoutBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;
    @Nullable
    public InputSourceViewModel viewModel;
    @NonNull
    public final app.binding.BindingBase3 firstButton;
    @NonNull
    public final app.binding.ControlPadBinding imageButton;
    @NonNull
    public final app.binding.BindingBase3 secondButton;
    @NonNull
    public final app.binding.RemoteControlLayoutBinding labelView;
    @NonNull
    public final app.binding.BindingBase3 thirdButton;
    @NonNull
    public final app.binding.BindingBase3 fourthButton;
    @NonNull
    public final app.binding.BindingBase3 fifthButton;

    static {
        DEFAULT_ID = 0;
    }

    public RemoteLayoutBinding(Object _bindingComponent, android.view.View _root, app.binding.BindingBase3 firstButton, app.binding.ControlPadBinding imageButton, app.binding.BindingBase3 secondButton, app.binding.RemoteControlLayoutBinding labelView, app.binding.BindingBase3 thirdButton, app.binding.BindingBase3 fourthButton, app.binding.BindingBase3 fifthButton) {
        // Sets 17 local observable slots, ids 0 to 16, which the subclass's Y handles one by one.
        // Adding an observable means raising this count.
        super(_bindingComponent, _root, 17);
        this.firstButton = firstButton;
        this.imageButton = imageButton;
        this.secondButton = secondButton;
        this.labelView = labelView;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }
    public abstract void setViewModel(@Nullable InputSourceViewModel viewModel);

    public static RemoteLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (RemoteLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_remote, parent, attachToParent, null);
    }
}
