/*
 * Abstract base for the fragment_remote binding. It holds the InputSourceViewModel variable and
 * the seven included-layout bindings that a subclass passes in, and inflate builds the concrete
 * binding from that layout. RemoteCombineBinding fills these fields and implements setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import solmenia.android.tv.remote.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.InputSourceViewModel;

public abstract class RemoteLayoutBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;
    @Nullable
    public InputSourceViewModel viewModel;
    @NonNull
    public final app.binding.BindingBase3 layoutAndroidtv;
    @NonNull
    public final app.binding.ControlPadBinding layoutFiretv;
    @NonNull
    public final app.binding.BindingBase3 layoutLg;
    @NonNull
    public final app.binding.RemoteControlLayoutBinding layoutRoku;
    @NonNull
    public final app.binding.BindingBase3 layoutSamsung;
    @NonNull
    public final app.binding.BindingBase3 layoutSony;
    @NonNull
    public final app.binding.BindingBase3 layoutGarralia;

    static {
        DEFAULT_ID = 0;
    }

    public RemoteLayoutBinding(Object _bindingComponent, android.view.View _root, app.binding.BindingBase3 layoutAndroidtv, app.binding.ControlPadBinding layoutFiretv, app.binding.BindingBase3 layoutLg, app.binding.RemoteControlLayoutBinding layoutRoku, app.binding.BindingBase3 layoutSamsung, app.binding.BindingBase3 layoutSony, app.binding.BindingBase3 layoutGarralia) {
        // 17 local observable slots are reserved, one for each id 0 to 16 that
        // RemoteCombineBinding.Y handles.
        super(_bindingComponent, _root, 17);
        this.layoutAndroidtv = layoutAndroidtv;
        this.layoutFiretv = layoutFiretv;
        this.layoutLg = layoutLg;
        this.layoutRoku = layoutRoku;
        this.layoutSamsung = layoutSamsung;
        this.layoutSony = layoutSony;
        this.layoutGarralia = layoutGarralia;
    }
    public abstract void setViewModel(@Nullable InputSourceViewModel viewModel);

    /**
     * Inflates R.layout.fragment_remote with a null DataBindingComponent and casts the binding the
     * library creates; the cast holds only if that layout's binding extends RemoteLayoutBinding.
     */
    public static RemoteLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (RemoteLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_remote, parent, attachToParent, null);
    }
}
