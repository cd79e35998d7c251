/*
 * Binds a loading spinner, a result list and a title to two Boolean LiveData fields of a YouTube
 * search view model, with slot 0 watching isLoading and slot 1 watching noResults. The setter and
 * the LiveData callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, re-reads only the LiveData whose masks match,
 * re-registers their observer slots and passes the unboxed values to ViewBindings.setHidden.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import solmenia.android.tv.remote.R;

import app.util.ViewBindings;
import app.tvremote.viewmodels.YouTubeSearchViewModel;

public final class ItemListBindingImpl extends ItemListBinding  {

    // views
    public final ProgressBar mboundView3;
    // variables
    // dirty flag bits: 0x1 isLoading, 0x2 noResults, 0x4 viewModel, 0x8 all
    public long dirtyFlags = -1L;

    public ItemListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-element array from the layout's binding tags: 0 is the root
        // ConstraintLayout, 1 the list, 2 the title and 3 the progress bar, which the casts below
        // rely on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            , bindingComponent
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        // The tags used to locate each view are cleared once the view is held in a field.
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings applies the initial view model
        // state.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "all" bit, included in both masks of executeBindings (0xd and 0xe),
                // so every view is refreshed on the next pass.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(YouTubeSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoResults((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0 and returns whether it did; any other id leaves the flags
     * alone.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the isLoading handler, but sets bit 0x2 for noResults.
     */
    private boolean onChangeViewModelNoResults(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying then zeroing the flags inside one lock means a change arriving during this
            // pass sets a fresh bit for another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        YouTubeSearchViewModel viewModel = this.viewModel;
        boolean viewModelNoResults = false;
        boolean notViewModelIsLoading;
        boolean notViewModelNoResults;

        // 0xd is isLoading, viewModel or all; 0xe is noResults, viewModel or all; so a lone
        // noResults change (0x2) skips the progress bar and touches only the list and title.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                } else {
                    viewModelIsLoading = null;
                }
                // Re-registering slot 0 with the current LiveData moves the observer when the view
                // model is replaced, and passes null when there is none.
                updateLiveDataRegistration(0, viewModelIsLoading);
                // safeUnbox turns a null value into false, so with no model or no value yet the
                // progress bar receives true from the negation.
                notViewModelIsLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null));
            } else {
                notViewModelIsLoading = false;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNoResults1;
                if (viewModel != null) {
                    // read viewModel.noResults
                    viewModelNoResults1 = viewModel.noResults;
                } else {
                    viewModelNoResults1 = null;
                }
                updateLiveDataRegistration(1, viewModelNoResults1);
                // A null model or unset value gives noResults false, so the list receives false
                // and the title true.
                viewModelNoResults = ViewDataBinding.safeUnbox(viewModelNoResults1 != null ? viewModelNoResults1.getValue() : null);
                notViewModelNoResults = ViewDataBinding.safeUnbox(!viewModelNoResults);
            } else {
                notViewModelNoResults = false;
            }
        } else {
            notViewModelIsLoading = false;
            notViewModelNoResults = false;
        }

        // Only the progress bar depends on isLoading, so it is refreshed under the same 0xd mask
        // that read the value.
        if ((dirtyFlags & 0xdL) != 0L) {
            ViewBindings.setHidden(this.mboundView3, notViewModelIsLoading);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            ViewBindings.setHidden(this.recyclerView, viewModelNoResults);
            ViewBindings.setHidden(this.titleText, notViewModelNoResults);
        }
    }
}
