package app.binding;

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
        // Reserves 4 local observable slots, ids 0 to 3, for the subclass's change handler.
        super(_bindingComponent, _root, 4);
    }
    public abstract void setToolbarModel(@Nullable FolderViewModel toolbarModel);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
