/*
 * Binds a card row to a TitledViewModel: the title LiveData fills titleText, the subtitle LiveData
 * goes to ViewBindings.loadImageUrl for logoView, and the icon LiveData goes to
 * ViewBindings.setImageResourceId for prevButton, while the first click listener is set on the
 * container and the second on prevButton. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags and request a rebind; executeBindings then snapshots and clears the bits and updates
 * just the views whose bits are set. Bits: 1 title, 2 subtitle, 4 icon, 8 second listener, 16
 * first listener, 32 model, 64 full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.tvremote.viewmodels.TitledViewModel;
import app.util.ViewBindings;
import solmenia.android.tv.remote.R;

public final class ButtonCardBinding extends ButtonRowBinding {

    /**
     * Only card_view is found by id, into slot 4; the slots without an id entry are filled by
     * mapBindings from the layout's binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags;
    public final RelativeLayout container;
    public final TextView titleText;

    static {
        viewIds.put(R.id.card_view, 4);
    }

    public ButtonCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: 0 container, 1 logoView, 2 titleText, 3 prevButton, 4 the
        // card, which is only looked up and never stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ButtonCardBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (ImageButton) views[3], (ImageView) views[1]);
        this.mDirtyFlags = -1;
        CardView cardView = (CardView) views[4];
        // The tags mapBindings used to find these views are cleared once the lookup is done.
        this.prevButton.setTag(null);
        this.logoView.setTag(null);
        this.container = (RelativeLayout) views[0];
        this.container.setTag(null);
        this.titleText = (TextView) views[2];
        this.titleText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the library find this
        // binding from the root view later.
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 with the full-invalidation bit 64, so the first executeBindings updates
        // every view.
        this.invalidateAll();
    }

    private boolean onChangeKeyModelIconLiveData(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Named for the logo but registered for keyModel.subtitle at index 1; field 0 means the
     * LiveData value itself changed, which marks bit 2.
     */
    private boolean onChangeKeyModelLogoLiveData(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeKeyModelTitleLiveData(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a change arriving during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener secondClickListener = this.secondClickListener;
        View.OnClickListener firstClickListener = this.firstClickListener;
        TitledViewModel keyModel = this.keyModel;
        String title = null;
        String subtitle = null;
        int iconRes = 0;
        // 103 = 1|2|4|32|64, meaning any LiveData, model or full change. Each inner mask adds 32
        // and 64, so a new model or an invalidation re-registers all three LiveData. Example: only
        // the title changes, bits = 1, so only the 97 branch runs and only titleText is updated.
        if ((dirtyFlags & 103L) != 0L) {
            if ((dirtyFlags & 97L) != 0L) {
                LiveData<String> titleLiveData = keyModel != null ? keyModel.title : null;
                // Registering at the same index moves the observer to the current model's
                // LiveData, or drops it when the model is null, which leaves title null.
                this.updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    title = titleLiveData.getValue();
                }
            }

            if ((dirtyFlags & 98L) != 0L) {
                LiveData<String> subtitleLiveData = keyModel != null ? keyModel.subtitle : null;
                this.updateLiveDataRegistration(1, subtitleLiveData);
                if (subtitleLiveData != null) {
                    subtitle = subtitleLiveData.getValue();
                }
            }

            if ((dirtyFlags & 100L) != 0L) {
                LiveData<Integer> iconResLiveData = keyModel != null ? keyModel.iconRes : null;
                this.updateLiveDataRegistration(2, iconResLiveData);
                Integer icon = null;
                if (iconResLiveData != null) {
                    icon = iconResLiveData.getValue();
                }

                // A null Integer unboxes to 0 here.
                iconRes = safeUnbox(icon);
            }
        }

        // 72 = 8|64: a listener change does not touch the model views, and a model change does not
        // reset the listeners.
        if ((dirtyFlags & 72L) != 0L) {
            this.prevButton.setOnClickListener(secondClickListener);
        }

        if ((dirtyFlags & 100L) != 0L) {
            ViewBindings.setImageResourceId(this.prevButton, iconRes);
        }

        if ((dirtyFlags & 98L) != 0L) {
            ViewBindings.loadImageUrl(this.logoView, subtitle);
        }

        if ((dirtyFlags & 80L) != 0L) {
            this.container.setOnClickListener(firstClickListener);
        }

        if ((dirtyFlags & 97L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean Y(int index, int fieldId, Object object) {
        switch (index) {
            case 0:
                return onChangeKeyModelTitleLiveData((LiveData) object, fieldId) ? true : false;
            case 1:
                return onChangeKeyModelLogoLiveData((LiveData) object, fieldId) ? true : false;
            case 2:
                return onChangeKeyModelIconLiveData((LiveData) object, fieldId) ? true : false;
            default:
                return false;
        }
    }

    @Override
    public final void setFirstClickListener(View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public final void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public final void setKeyModel(TitledViewModel keyModel) {
        this.keyModel = keyModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(23);
        this.requestRebind();
    }
}
