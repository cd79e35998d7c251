/*
 * Binds a row to a FormViewModel's title, subtitle and url LiveData. The row has a thumbnail,
 * title and subtitle texts, and a clickable container. Setters and reported LiveData changes set
 * dirty bits and request a rebind. executeBindings takes and clears the bits under the lock and
 * applies each value inside the same block that reads it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.tvremote.viewmodels.FormViewModel;
import app.util.ViewBindings;
import solmenia.android.tv.remote.R;

/**
 * Dirty bits: 1 title, 2 subtitle, 4 url, 8 click listener, 16 icon model, 32 rebind everything.
 */
public final class RecyclerItemYoutubeBinding extends ImageBaseBinding {

    public final ConstraintLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public long dirtyFlags = -1L;

    public RecyclerItemYoutubeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private RecyclerItemYoutubeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the thumbnail, handed to the superclass as icon; index 0 is the
        // container, and 2 and 3 are the two texts.
        super(bindingComponent, root, (ImageView) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.icon.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only bit 32 is enough for a full rebind, because every block in
            // executeBindings also tests 32.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setIconModel(FormViewModel iconModel) {
        this.iconModel = iconModel;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        // Only local ids 0 to 2 are accepted, matching the three LiveData registered below; id 2
        // maps to bit 4 for the url.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FormViewModel model = this.iconModel;
        // 48 is 16 plus 32, so a new icon model or a full invalidate refreshes both texts and the
        // thumbnail.
        if ((dirtyFlags & (1L | 48L)) != 0) {
            LiveData<String> data = model != null ? model.title : null;
            updateLiveDataRegistration(0, data);
            TextViewBindingAdapter.setText(this.titleText, data != null ? data.getValue() : null);
        }
        if ((dirtyFlags & (2L | 48L)) != 0) {
            LiveData<String> data = model != null ? model.subtitle : null;
            updateLiveDataRegistration(1, data);
            TextViewBindingAdapter.setText(this.subtitleText, data != null ? data.getValue() : null);
        }
        if ((dirtyFlags & (4L | 48L)) != 0) {
            LiveData<String> data = model != null ? model.url : null;
            updateLiveDataRegistration(2, data);
            // With no model or no url, loadThumbnail receives null.
            ViewBindings.loadThumbnail(this.icon, data != null ? data.getValue() : null);
        }
        // The click listener is not tied to bit 16, so swapping the model keeps the current
        // listener on the container.
        if ((dirtyFlags & (8L | 32L)) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
    }
}
