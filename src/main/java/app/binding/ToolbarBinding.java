/*
 * Abstract base for a binding of the recycler_item_google_drive layout that holds a
 * FolderViewModel and a click listener as variables; inflate builds the concrete binding from that
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import solmenia.android.tv.remote.R;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.FolderViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;
    @Nullable
    public FolderViewModel toolbarModel;
    @Nullable
    public android.view.View.OnClickListener clickListener;

    static {
        DEFAULT_ID = 0;
    }

    public ToolbarBinding(Object _bindingComponent, android.view.View _root) {
        // Four local observable slots are reserved, ids 0 to 3.
        super(_bindingComponent, _root, 4);
    }
    public abstract void setToolbarModel(@Nullable FolderViewModel toolbarModel);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /**
     * Passes a null DataBindingComponent; the cast succeeds only if the layout's binding extends
     * this class.
     */
    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_google_drive, parent, attachToParent, null);
    }
}
