/*
 * Concrete ActionBarBinding that fills a subscription option row from a FavoriteViewModel. Five
 * LiveData values (favorite flag, color resource, rating, star icon resource and title) drive the
 * close button's image, the option icon's image and background, and the price text's content and
 * visibility. The back listener goes on closeButton and the close listener on subscriptionLayout.
 * Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind; executeBindings
 * reads and clears the bits and refreshes only the affected views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.tvremote.viewmodels.FavoriteViewModel;
import app.util.ViewBindings;
import solmenia.android.tv.remote.R;

public final class PurchaseOptionsBindingImpl extends ActionBarBinding {

    /**
     * Bits: 1 isFavorite, 2 colorRes, 4 rating, 8 starIconRes, 16 title, 32 back listener, 64
     * close listener, 128 page model, 256 full invalidation. The constructor's invalidateAll
     * replaces the -1 start with 256.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout subscriptionLayout;
    public final TextView optionPriceText;
    public final ImageView optionIcon;

    public PurchaseOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all four views come from mapBindings by position: 0 root layout,
        // 1 icon, 2 price text, 3 close button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private PurchaseOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // closeButton is handed to the ActionBarBinding constructor, which assigns the field, so
        // the tag reset on the next line can use it.
        super(bindingComponent, root, (ImageButton)bindings[3]);
        this.closeButton.setTag(null);
        this.subscriptionLayout = (ConstraintLayout) bindings[0];
        this.subscriptionLayout.setTag(null);
        this.optionIcon = (ImageView) bindings[1];
        this.optionIcon.setTag(null);
        this.optionPriceText = (TextView) bindings[2];
        this.optionPriceText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear under the lock keeps changes that arrive during the pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bound Fields
        View.OnClickListener closeListener = this.backClickListener;
        View.OnClickListener subscribeListener = this.closeClickListener;
        FavoriteViewModel viewModel = this.pageModel;

        // State
        boolean baseFavorite = false;

        // Element states
        int baseColor = 0;
        int baseRating = 0;
        int baseIcon = 0;

        // Element texts
        String baseTitle = null;

        // Element flags
        long closeFlags = dirtyFlags & 288L;
        long subscribeFlags = dirtyFlags & 320L;

        // 415 is 1|2|4|8|16|128|256, every bit that needs model data. Example: setPageModel alone
        // gives dirtyFlags 128, so all five reads run, because each mask includes 128, and neither
        // listener is reapplied.
        long FLAGS = dirtyFlags & 415L;
        if (FLAGS != 0L) {
            // Item models
            LiveData<Boolean> favoriteData = null;
            LiveData<Integer> colorData = null;
            LiveData<Integer> ratingData = null;
            LiveData<Integer> iconData = null;
            LiveData<String> titleData = null;

            // 385 is 1|128|256; the masks 386, 388, 392 and 400 below swap bit 1 for 2, 4, 8 and
            // 16.
            long flaggedFavorite = dirtyFlags & 385L;
            if (flaggedFavorite != 0L) {
                if (viewModel != null) {
                    favoriteData = viewModel.isFavorite;
                }
                // Re-registering slot 0 moves observation to the current model's LiveData; when
                // the model is null, null is registered instead.
                this.updateLiveDataRegistration(0, favoriteData);
                // safeUnbox turns a null Boolean into false, so a missing model or unset value
                // counts as not favorite. The Integer reads below become 0 the same way.
                baseFavorite = ViewDataBinding.safeUnbox(favoriteData != null ? favoriteData.getValue() : null);
            }

            long flaggedColor = dirtyFlags & 386L;
            if (flaggedColor != 0L) {
                if (viewModel != null) {
                    colorData = viewModel.colorRes;
                }
                this.updateLiveDataRegistration(1, colorData);
                baseColor = ViewDataBinding.safeUnbox(colorData != null ? colorData.getValue() : null);
            }

            long flaggedRating = dirtyFlags & 388L;
            if (flaggedRating != 0L) {
                if (viewModel != null) {
                    ratingData = viewModel.rating;
                }
                this.updateLiveDataRegistration(2, ratingData);
                baseRating = ViewDataBinding.safeUnbox(ratingData != null ? ratingData.getValue() : null);
            }

            long flaggedRes = dirtyFlags & 392L;
            if (flaggedRes != 0L) {
                if (viewModel != null) {
                    iconData = viewModel.starIconRes;
                }
                this.updateLiveDataRegistration(3, iconData);
                baseIcon = ViewDataBinding.safeUnbox(iconData != null ? iconData.getValue() : null);
            }

            long flaggedTitle = dirtyFlags & 400L;
            if (flaggedTitle != 0L) {
                if (viewModel != null) {
                    titleData = viewModel.title;
                }
                this.updateLiveDataRegistration(4, titleData);
                baseTitle = titleData != null ? titleData.getValue() : null;
            }
        }

        if (closeFlags != 0L) {
            // Binding methods
            this.closeButton.setOnClickListener(closeListener);
        }

        if ((FLAGS & 392L) != 0L) {
            // Binding methods
            ViewBindings.setImageResourceId(this.closeButton, baseIcon);
        }

        if (subscribeFlags != 0L) {
            // Binding methods
            this.subscriptionLayout.setOnClickListener(subscribeListener);
        }

        if ((FLAGS & 388L) != 0L) {
            // Binding methods
            ImageView view = this.optionIcon;
            view.setImageResource(baseRating);
        }

        if ((FLAGS & 386L) != 0L) {
            // Binding methods
            ViewBindings.setBackgroundColorRes(this.optionIcon, baseColor);
        }

        if ((FLAGS & 400L) != 0L) {
            // Binding methods
            TextViewBindingAdapter.setText(this.optionPriceText, baseTitle);
        }

        if ((FLAGS & 385L) != 0L) {
            // Binding methods
            ViewBindings.setHidden(this.optionPriceText, baseFavorite);
        }
    }

    @Override
    public final boolean Y(int localFieldId, int bindingId, Object viewData) {
        switch (localFieldId) {
            case 0:
                return this.onChangeIsFavoriteData((LiveData<?>) viewData, bindingId);
            case 1:
                return this.onChangeColorResData((LiveData<?>) viewData, bindingId);
            case 2:
                return this.onChangeRatingData((LiveData<?>) viewData, bindingId);
            case 3:
                return this.onChangeStarIconResData((LiveData<?>) viewData, bindingId);
            case 4:
                return this.onChangeTitleData((LiveData<?>) viewData, bindingId);
            default:
                return false;
        }
    }

    private boolean onChangeIsFavoriteData(LiveData<?> viewData, int bindingId) {
        // Only bindingId 0 marks the bit and reports true. The four handlers below differ only in
        // the bit they set.
        if (bindingId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeColorResData(LiveData<?> viewData, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeRatingData(LiveData<?> viewData, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeStarIconResData(LiveData<?> viewData, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTitleData(LiveData<?> viewData, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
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
            // Assigned, not ORed: 256 is in every mask, so the next pass rebinds all views and
            // both listeners.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    public final void setCloseClickListener(View.OnClickListener listener) {
        this.closeClickListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public final void setBackClickListener(View.OnClickListener listener) {
        this.backClickListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public final void setPageModel(FavoriteViewModel viewModel) {
        this.pageModel = viewModel;
        synchronized (this) {
            // The model bit makes the next pass reread and re-register all five LiveData; the
            // listeners are left untouched.
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(23);
        this.requestRebind();
    }
}
