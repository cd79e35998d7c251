/*
 * Shows or hides a sign-in button, a spinner, a list and a status text from three Boolean LiveData
 * fields of a Google Drive view model: signedIn in slot 0, isLoading in slot 1 and isEmpty in slot
 * 2. The setter and the LiveData callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, reads only the LiveData whose masks match, and adds
 * two local bits, 0x20 when signed in and 0x40 when not, so the list's visibility depends on both
 * sign-in state and emptiness.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.SignInButton;

import solmenia.android.tv.remote.R;

import app.util.ViewBindings;
import app.tvremote.viewmodels.GoogleDriveViewModel;

public final class SignInListBindingImpl extends SignInListBinding  {

    // views
    public final ProgressBar mboundView4;
    // variables
    // dirty flag bits: 0x1 signedIn, 0x2 loading, 0x4 isEmpty, 0x8 viewModel, 0x10 all
    public long dirtyFlags = -1L;

    public SignInListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, all found by binding tags: 0 root ConstraintLayout, 1 list, 2 sign-in
        // button, 3 status text, 4 progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private SignInListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (SignInButton) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            );
        this.signInButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first pass reads every LiveData and sets every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x19, 0x1a, 0x1c, 0x1d), so all
                // four views refresh on the next pass.
                dirtyFlags = 0x10L;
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
    public final void setViewModel(GoogleDriveViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSignedIn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0 and returns whether it did; the two handlers below follow
     * the same rule with bits 0x2 and 0x4.
     */
    private boolean onChangeViewModelSignedIn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSignedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags under one lock keeps a change that arrives mid-pass for
            // the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GoogleDriveViewModel viewModel = this.viewModel;
        boolean viewModelSignedIn;
        boolean notViewModelSignedIn;
        boolean notViewModelLoading;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty1;
        java.lang.Boolean viewModelIsEmpty1Value;
        boolean viewModelIsEmpty;
        boolean notViewModelIsEmpty;
        batch: {
            // 0x1d is signedIn, isEmpty, viewModel or all, because the list depends on both
            // values; 0x1a is loading plus viewModel or all; 0x1c is isEmpty plus viewModel or
            // all.
            if ((dirtyFlags & 0x1fL) != 0L) {
                long signedInFlags = dirtyFlags & 0x1dL;
                if (signedInFlags != 0L) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSignedIn1;
                    if (viewModel != null) {
                        // read viewModel.signedIn
                        viewModelSignedIn1 = viewModel.signedIn;
                    } else {
                        viewModelSignedIn1 = null;
                    }
                    updateLiveDataRegistration(0, viewModelSignedIn1);
                    // safeUnbox maps a null model or unset value to false, which counts as signed
                    // out.
                    viewModelSignedIn = ViewDataBinding.safeUnbox(viewModelSignedIn1 != null ? viewModelSignedIn1.getValue() : null);
                    notViewModelSignedIn = !viewModelSignedIn;
                    // Signed in sets 0x20, which later forces isEmpty to be read for the list;
                    // signed out sets 0x40 and the list is hidden without needing isEmpty.
                    if (signedInFlags != 0L) {
                        if (notViewModelSignedIn) {
                            dirtyFlags |= 0x40L;
                        } else {
                            dirtyFlags |= 0x20L;
                        }
                    }
                } else {
                    viewModelSignedIn = false;
                    notViewModelSignedIn = false;
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading;
                    } else {
                        viewModelLoading = null;
                    }
                    updateLiveDataRegistration(1, viewModelLoading);
                    // The spinner gets the negated loading value; null counts as not loading, so
                    // it gets true.
                    notViewModelLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null));
                } else {
                    notViewModelLoading = false;
                }
                if ((dirtyFlags & 0x1cL) != 0L) {
                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty1 = viewModel.isEmpty;
                    } else {
                        viewModelIsEmpty1 = null;
                    }
                    updateLiveDataRegistration(2, viewModelIsEmpty1);
                    if (viewModelIsEmpty1 != null) {
                        viewModelIsEmpty1Value = viewModelIsEmpty1.getValue();
                    } else {
                        viewModelIsEmpty1Value = null;
                    }
                    viewModelIsEmpty = ViewDataBinding.safeUnbox(viewModelIsEmpty1Value);
                    notViewModelIsEmpty = ViewDataBinding.safeUnbox(!viewModelIsEmpty);
                    // Leaving the block here keeps the isEmpty values just read; falling through
                    // resets them.
                    break batch;
                }
            } else {
                viewModelSignedIn = false;
                notViewModelSignedIn = false;
                notViewModelLoading = false;
            }
            // Reached when the isEmpty mask did not match, for example when only signedIn changed
            // (0x1), so the list and status text start from false and null.
            viewModelIsEmpty = false;
            notViewModelIsEmpty = false;
            viewModelIsEmpty1 = null;
            viewModelIsEmpty1Value = null;
        }
        // the list only needs isEmpty when the user is signed in
        if ((dirtyFlags & 0x20L) != 0L) {
            if (viewModel != null) {
                viewModelIsEmpty1 = viewModel.isEmpty;
            }
            updateLiveDataRegistration(2, viewModelIsEmpty1);
            viewModelIsEmpty = ViewDataBinding.safeUnbox(viewModelIsEmpty1 != null ? viewModelIsEmpty1.getValue() : viewModelIsEmpty1Value);
        }
        long listFlags = dirtyFlags & 0x1dL;
        // Signed out gives true whatever isEmpty holds; signed in gives isEmpty itself; without
        // any list bit the value is not applied.
        boolean listHidden = listFlags != 0L ? notViewModelSignedIn ? true : viewModelIsEmpty : false;
        // The sign-in button takes the signedIn value itself and refreshes on signedIn, viewModel
        // or all (0x19).
        if ((dirtyFlags & 0x19L) != 0L) {
            ViewBindings.setHidden(this.signInButton, viewModelSignedIn);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            ViewBindings.setHidden(this.mboundView4, notViewModelLoading);
        }
        if (listFlags != 0L) {
            ViewBindings.setHidden(this.recyclerView, listHidden);
        }
        // The status text takes the negated isEmpty value and refreshes only when the isEmpty mask
        // matched.
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBindings.setHidden(this.statusText, notViewModelIsEmpty);
        }
    }
}
