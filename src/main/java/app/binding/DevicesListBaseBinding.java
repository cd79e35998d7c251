/*
 * Abstract base for a binding with a title text and a RecyclerView, bound to an ItemListViewModel,
 * with one observable field slot reserved in the super constructor.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import solmenia.android.tv.remote.R;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.viewmodels.ItemListViewModel;

public abstract class DevicesListBaseBinding extends ViewDataBinding {
    public static final int NO_VIEW_ID = 0;
    public final RecyclerView listView;
    public ItemListViewModel viewModel;
    public final TextView titleText;

    public DevicesListBaseBinding(View view, TextView titleText, RecyclerView listView, Object _bindingComponent) {
        super(_bindingComponent, view, 1);
        this.titleText = titleText;
        this.listView = listView;
    }

    public abstract void setViewModel(ItemListViewModel arg0);

    public static DevicesListBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates R.layout.fragment_iptv with no binding component and casts the result. This
        // works only if that layout's binding class extends this type. attachToParent decides
        // whether the new view is added to parent.
        return (DevicesListBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_iptv, parent, attachToParent, null);
    }
}
