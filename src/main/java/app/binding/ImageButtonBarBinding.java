/*
 * Binds a StarViewModel to a ConstraintLayout row that holds an ImageView and an image button: the
 * icon LiveData sets the button's image resource, and the title LiveData is decoded from Base64
 * and loaded into the ImageView with Glide. Two listeners are wired: the primary on the whole
 * container and the secondary on the button. Setters and LiveData callbacks only set bits in
 * dirtyFlags, and executeBindings takes and clears them to update the matching views. Bits: 0x1
 * icon, 0x2 title, 0x4 primary, 0x8 secondary, 0x10 item, 0x20 invalidateAll.
 */
package app.binding;

import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import app.tvremote.viewmodels.StarViewModel;
import app.util.ViewBindings;
import solmenia.android.tv.remote.R;

public final class ImageButtonBarBinding extends AbstractImageButtonBinding2  {

    public long dirtyFlags = -1;
    public final ConstraintLayout container;
    public final ImageView imageView;

    public ImageButtonBarBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, all found by tag: 0 is the container, 1 the ImageView, 2 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views collected by mapBindings
    private ImageButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the superclass as the button; slots 0 and 1 are kept in this class.
        super(bindingComponent, root, (ImageButton) bindings[2]);
        this.button.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is in every mask executeBindings uses (0x33, 0x31, 0x32, 0x28, 0x24),
                // so it refreshes every view.
                dirtyFlags = 0x20L;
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
    public final void setSecondaryClickListener(android.view.View.OnClickListener SecondaryClickListener) {
        this.secondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            // Bit 0x8 reaches only the button's listener, via mask 0x28.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setPrimaryClickListener(android.view.View.OnClickListener PrimaryClickListener) {
        this.primaryClickListener = PrimaryClickListener;
        synchronized(this) {
            // Bit 0x4 reaches only the container's listener, via mask 0x24.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setItem(StarViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x10 makes both LiveData re-register against the new item.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    // localFieldId 0 is item.iconRes, 1 is item.title
    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        // Unknown slots return false; the two handlers set 0x1 or 0x2, and only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIconRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeItemTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIconRes(androidx.lifecycle.LiveData<java.lang.Integer> ItemIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.lifecycle.LiveData<String> ItemTitle, int fieldId) {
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
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelPrimaryClickListener = primaryClickListener;
        android.view.View.OnClickListener viewModelSecondaryClickListener = secondaryClickListener;
        StarViewModel viewModelItem = item;
        java.lang.String itemTitleGetValue = null;
        int itemIconRest;

        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> itemIconRes;
                if (viewModelItem != null) {
                    itemIconRes = viewModelItem.iconRes;
                } else {
                    itemIconRes = null;
                }
                // Registering null when the item is null detaches the previous item's icon
                // observer.
                updateLiveDataRegistration(0, itemIconRes);
                // safeUnbox turns a null LiveData or a null value into 0, which is then passed on
                // as the resource id.
                itemIconRest = ViewDataBinding.safeUnbox(itemIconRes != null ? itemIconRes.getValue() : null);
            } else {
                itemIconRest = 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData<String> itemTitle;
                if (viewModelItem != null) {
                    itemTitle = viewModelItem.title;
                } else {
                    itemTitle = null;
                }
                updateLiveDataRegistration(1, itemTitle);
                if (itemTitle != null) {
                    // A null title LiveData leaves the value null, which clears the ImageView
                    // below.
                    itemTitleGetValue = itemTitle.getValue();
                }
            }
        } else {
            itemTitleGetValue = null;
            itemIconRest = 0;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The secondary listener belongs to the button; the primary one is set on the
            // container below.
            this.button.setOnClickListener(viewModelSecondaryClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Mask 0x31 reapplies the icon on an icon, item or full refresh. Example: an item
            // whose iconRes value is null sets resource 0.
            ViewBindings.setImageResourceId(this.button, itemIconRest);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.container.setOnClickListener(viewModelPrimaryClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ImageView view = this.imageView;
            // the value is a Base64 encoded image; nothing is loaded when it is empty
            if (itemTitleGetValue != null && itemTitleGetValue.length() != 0) {
                // A value that is not valid Base64 makes decode throw IllegalArgumentException.
                // A null or empty title clears the view instead.
                byte[] bytes = Base64.decode(itemTitleGetValue, Base64.DEFAULT);
                // Glide loads the decoded byte array into the view asynchronously.
                Glide.with(view.getContext()).load(bytes).into(view);
            } else {
                // Clearing cancels any pending Glide request for the view, so an earlier image
                // cannot land after the view was emptied.
                Glide.with(view.getContext()).clear(view);
                view.setImageDrawable(null);
            }
        }
    }
}
