/*
 * Binds a card layout to a MediaBrowseViewModel: its title, subtitle and image-URI LiveData fill
 * two text views and an image view, and the share click listener goes on the card's root layout.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and updates only the views whose bits are set.
 * LiveData observation slots 0, 1 and 2 hold title, subtitle and URI.
 */
package app.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.tvremote.viewmodels.MediaBrowseViewModel;
import app.util.ViewBindings;
import solmenia.android.tv.remote.R;

public final class CardBindingImpl extends ShareBinding {

    // Binding data

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 4);
    }

    /**
     * Bit layout: 1 title changed, 2 subtitle changed, 4 URI changed, 8 click listener set, 16
     * model set, 32 full invalidation. The -1 start value is replaced by 32 when the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout cardLayout;
    public final ImageView cardImage;
    public final TextView titleText;
    public final TextView subtitleText;

    public CardBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private CardBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        CardView cardView = (CardView) bindings[4];
        this.cardLayout = (ConstraintLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.cardImage = (ImageView) bindings[1];
        this.cardImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first pass fills every view and registers all three
        // LiveData.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving while views update
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bound Fields
        View.OnClickListener clickListener = this.shareClickListener;
        MediaBrowseViewModel viewModel = this.shareModel;

        // State
        String subtitle = null;
        String title = null;
        Uri imageUrl = null;

        // Element flags
        long clickflags = dirtyFlags & 40L;

        // 55 is 1|2|4|16|32, every bit that needs model data. Example: a title-only change gives
        // dirtyFlags 1, so FLAGS is 1. The title branch runs (1&49), and the subtitle (1&50) and
        // URI (1&52) branches are skipped.
        long FLAGS = dirtyFlags & 55L;
        if (FLAGS != 0L) {
            LiveData<Uri> imageUriData = null;

            // Item models
            LiveData<String> titleData = null;
            LiveData<String> subtitleData = null;

            // 49 is 1|16|32: the title is reread when its LiveData changed, the model was replaced
            // or all was invalidated. The masks 50 and 52 follow the same pattern for subtitle and
            // URI.
            long flaggedTitles = dirtyFlags & 49L;
            if (flaggedTitles != 0L) {
                if (viewModel != null) {
                    titleData = viewModel.title;
                }
                // Re-registering slot 0 moves observation to the current model's LiveData when the
                // model changes. With a null model, null is registered and the title becomes null.
                this.updateLiveDataRegistration(0, titleData);
                title = titleData != null ? titleData.getValue() : null;
            }

            long flaggedSubtitle = dirtyFlags & 50L;
            if (flaggedSubtitle != 0L) {
                if (viewModel != null) {
                    subtitleData = viewModel.subtitle;
                }
                this.updateLiveDataRegistration(1, subtitleData);
                subtitle = subtitleData != null ? subtitleData.getValue() : null;
            }

            long flaggedUri = dirtyFlags & 52L;
            if (flaggedUri != 0L) {
                if (viewModel != null) {
                    imageUriData = viewModel.uri;
                }
                this.updateLiveDataRegistration(2, imageUriData);
                imageUrl = imageUriData != null ? imageUriData.getValue() : null;
            }
        }

        if (clickflags != 0L) {
            // Binding methods
            this.cardLayout.setOnClickListener(clickListener);
        }

        if ((FLAGS & 52L) != 0L) {
            // Binding methods
            ViewBindings.loadImage(this.cardImage, imageUrl);
        }

        if ((FLAGS & 49L) != 0L) {
            // Binding methods
            TextViewBindingAdapter.setText(this.titleText, title);
        }

        if ((FLAGS & 50L) != 0L) {
            // Binding methods
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public final boolean Y(int localFieldId, int bindingId, Object viewData) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleData((LiveData<?>) viewData, bindingId);
            case 1:
                return this.onChangeSubtitleData((LiveData<?>) viewData, bindingId);
            case 2:
                return this.onChangeUriData((LiveData<?>) viewData, bindingId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleData(LiveData<?> viewData, int bindingId) {
        // Only bindingId 0 marks the title dirty and returns true; other ids leave the flags
        // unchanged. The two handlers below do the same with bits 2 and 4.
        if (bindingId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSubtitleData(LiveData<?> viewData, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeUriData(LiveData<?> viewData, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: every mask in executeBindings includes 32, so this one
            // bit selects every branch.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public final void setShareClickListener(View.OnClickListener listener) {
        this.shareClickListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public final void setShareModel(@Nullable MediaBrowseViewModel model) {
        // Setting bit 16 makes the next pass reread and re-register all three LiveData from the
        // new model; the listener bit is left alone.
        this.shareModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(23);
        this.requestRebind();
    }
}
