/*
 * Binds a PickedFileViewModel and a click listener to a card of an image, a title and a subtitle.
 * Each change source sets one bit in mDirtyFlags: title LiveData 0x1, description 0x2, image URI
 * 0x4, click listener 0x8, view model 0x10 and full rebind 0x20. LiveData notifications reach Y,
 * which sets the bit for the source that fired; the setters set their own bit and call
 * requestRebind. executeBindings takes and clears the bits under the lock, re-reads only the
 * LiveData whose masks match, re-registers their observers and pushes the values into the views.
 */
package app.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.tvremote.viewmodels.PickedFileViewModel;
import app.util.ViewBindings;
import solmenia.android.tv.remote.R;

public final class CardItemBinding extends AbstractImageBinding  {

    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The card_view id gets binding slot 4 so mapBindings finds it, but no field keeps it;
        // slots 0 to 3 hold the root, image, title and subtitle views cast in the private
        // constructor.
        sViewsWithIds.put(R.id.card_view, 4);
    }

    // dirty flag
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;

    public CardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree into an array of 5 slots, one per bound or
        // id-mapped view, before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (android.widget.ImageView) bindings[1]
            );
        // The binding tags are only needed while mapBindings runs, so each mapped view has its tag
        // cleared afterward.
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up again from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the initial all-ones -1L flags with 0x20 and schedules the first
        // executeBindings, which fills every view.
        invalidateAll();
    }

    /**
     * Called when a registered observable fires. localFieldId is the id passed to
     * updateLiveDataRegistration in executeBindings (0 title, 1 description, 2 image URI). A true
     * result asks for a rebind, and an unknown id returns false.
     */
    @Override
    public final boolean Y(int localFieldId, int fieldId, Object observable) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((LiveData<String>) observable, fieldId);
            case 1 :
                return onChangeViewModelDescription((LiveData<String>) observable, fieldId);
            case 2 :
                return onChangeViewModelImageUri((LiveData<Uri>) observable, fieldId);
        }
        return false;
    }
    // field id 0 means that every property of the observable changed
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the bit; any other field id is reported as no change, and the
        // description and image handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(LiveData<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUri(LiveData<Uri> ViewModelImageUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the flags in one synchronized step means a change arriving while
        // the views are updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelDescriptionGet = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        PickedFileViewModel viewModel = this.viewModel;
        Uri viewModelImageUriGet = null;
        LiveData<String> viewModelTitle = null;
        LiveData<Uri> viewModelImageUri = null;
        LiveData<String> viewModelDescription = null;

        // 0x37 is 0x1, 0x2, 0x4, 0x10 and 0x20 combined: LiveData needs reading only when a value,
        // the view model or everything changed, not when just the click listener (0x8) changed.
        if ((dirtyFlags & 0x37L) != 0) {
            // Each sub-mask is one LiveData bit plus 0x10 and 0x20. For example, after
            // setViewModel only 0x10 is set, 0x10 & 0x31 is nonzero, and so the title is re-read
            // from the new view model.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                // Registering under id 0 moves the observer to the current title LiveData, so
                // later changes reach Y case 0; with a null view model the value stays null and
                // the title text is set to null.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.description;
                }
                updateLiveDataRegistration(1, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelImageUri = viewModel.imageUri;
                }
                updateLiveDataRegistration(2, viewModelImageUri);
                if (viewModelImageUri != null) {
                    viewModelImageUriGet = viewModelImageUri.getValue();
                }
            }
        }
        // The apply steps reuse the read masks, so a view is written only in a pass where its
        // value was freshly read above; otherwise the local would still be null.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindings.loadImage(this.imageView, viewModelImageUriGet);
        }
        // 0x28 covers a new listener (0x8) or a full rebind (0x20); the view model bits are left
        // out because the listener does not come from it.
        if ((dirtyFlags & 0x28L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelDescriptionGet);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough because 0x20 is part of every mask in
            // executeBindings, so this one bit refreshes every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // The field is written before the bit is set, so the next executeBindings, which reads
        // this.clickListener, sees the new listener.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable PickedFileViewModel viewModel) {
        // Setting 0x10 makes all three LiveData be re-read and re-registered from the new view
        // model in the next pass.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
