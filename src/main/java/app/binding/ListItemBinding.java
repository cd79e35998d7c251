/*
 * Binds a ConstraintLayout holding a RecyclerView, a title text and a ProgressBar to an
 * ImageSearchViewModel. Each view's hidden flag is set from the model's isLoading and
 * isEmptyResult LiveData. The bits are 1 for isLoading, 2 for isEmptyResult, 4 for a new model and
 * 8 for a full invalidate. executeBindings clears them under the lock and applies only the
 * matching views.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import solmenia.android.tv.remote.R;
import app.util.ViewBindings;
import app.tvremote.viewmodels.ImageSearchViewModel;

public final class ListItemBinding extends ListBaseBinding {
    public long mDirtyFlags;
    public final ProgressBar mboundView1;

    public ListItemBinding(DataBindingComponent bindingComponent, View view) {
        // There are four tagged slots: 0 is the root, 1 the RecyclerView, 2 the title text and 3
        // the ProgressBar.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, (TextView) bindings[2], (RecyclerView) bindings[1], bindingComponent);
        this.mDirtyFlags = -1;

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ProgressBar) bindings[3];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean isVisible = false;
        boolean emptyResult = false;
        boolean isLoading2 = false;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ImageSearchViewModel model = this.viewModel;

        // 检查绑定 flag
        if ((dirtyFlags & 15) != 0) {

            // Mask 13 is bits 1, 4 and 8, and slot 0 observes isLoading.
            if ((dirtyFlags & 13) != 0) {
                LiveData<Boolean> loadingGroup = model != null ? model.isLoading : null;
                updateLiveDataRegistration(0, loadingGroup);
                Boolean loadingValue = loadingGroup != null ? loadingGroup.getValue() : null;
                boolean loadingBool = ViewDataBinding.safeUnbox(loadingValue);
                // The ProgressBar gets the negation of isLoading, with null read as false. Loading
                // gives false, while not loading or having no model gives true.
                isVisible = ViewDataBinding.safeUnbox(!loadingBool);
            }

            // Mask 14 is bits 2, 4 and 8, and slot 1 observes isEmptyResult.
            if ((dirtyFlags & 14) != 0) {
                LiveData<Boolean> resultGroup = model != null ? model.isEmptyResult : null;
                updateLiveDataRegistration(1, resultGroup);
                Boolean resultValue = resultGroup != null ? resultGroup.getValue() : null;
                emptyResult = ViewDataBinding.safeUnbox(resultValue);
                // isLoading2 holds the negation of emptyResult, despite its name.
                isLoading2 = ViewDataBinding.safeUnbox(!emptyResult); // inverted
            }
        }

        // 执行视图更新
        if ((dirtyFlags & 13) != 0) {
            ViewBindings.setHidden(this.mboundView1, isVisible);
        }

        if ((dirtyFlags & 14) != 0) {
            // The list and the title always get opposite flags. With isEmptyResult true the list
            // gets true and the title false; with it false or null the list gets false and the
            // title true.
            ViewBindings.setHidden(this.recyclerView, emptyResult);
            ViewBindings.setHidden(this.titleText, isLoading2);
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object observable, int fieldId) {
        // Index 0 is isLoading and index 1 is isEmptyResult. Any other index returns false, so no
        // rebind follows.
        switch (fieldIndex) {
            case 0:
                return onChangeViewModelIsLoading((LiveData<?>) observable, fieldId);
            case 1:
                return onChangeViewModelIsEmptyResult((LiveData<?>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(LiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEmptyResult(LiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both view masks, so this alone reapplies all three views.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(ImageSearchViewModel viewModel) {
        // 更新父类字段
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 re-reads and re-registers both LiveData from the new model. The method then
            // notifies property id 23 and requests a rebind.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
