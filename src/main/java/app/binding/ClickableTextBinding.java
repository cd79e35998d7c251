/*
 * Binds a NameViewModel to a row of two text views inside a clickable RelativeLayout, watching the
 * item's title and subtitle LiveData. Setters and LiveData callbacks only OR bits into dirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits and updates just the
 * views they touch. Bits: 0x1 title value, 0x2 subtitle value, 0x4 click listener, 0x8 item, 0x10
 * everything after invalidateAll. A view is refreshed when its mask meets the bits; for example,
 * the title mask 0x19 is 0x10|0x8|0x1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.tvremote.viewmodels.NameViewModel;
import app.util.ViewBindings;
import solmenia.android.tv.remote.R;

public final class ClickableTextBinding extends ClickableTextBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The image view has an id but no binding expression, so mapBindings places it at slot 3
        // by id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageview, 3);
    }
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    public long dirtyFlags = -1;
    public final RelativeLayout mboundView0;
    public final TextView title;
    public final TextView subtitle;

    public ClickableTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views collected by mapBindings
    private ClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ImageView imageView = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tags removes the markers the layout used to locate bound views.
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the library find this
        // binding from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x10 alone is in every mask executeBindings
                // checks (0x1b, 0x19, 0x1a, 0x14).
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 reaches only the root's click listener, through mask 0x14.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setItem(NameViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x8 refreshes both texts and re-registers both LiveData, because a new item
            // brings its own LiveData objects.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    // localFieldId 0 is item.title, 1 is item.subtitle
    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        // Returning true means the change was recorded; an unknown localFieldId is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.lifecycle.LiveData<java.lang.String> ItemTitle, int fieldId) {
        // Only fieldId 0, the LiveData's own value, sets a bit; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(androidx.lifecycle.LiveData<java.lang.String> ItemSubtitle, int fieldId) {
        // Same rule as for the title, but bit 0x2 meets only the subtitle mask 0x1a.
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
        // Copying and clearing under the lock means a change arriving mid-bind sets fresh bits for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        NameViewModel item = this.item;
        java.lang.String itemSubtitleGetValue = null;
        java.lang.String itemTitleGetValue;
        boolean itemTitleEmpty;

        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> itemTitle;
                if (item != null) {
                    itemTitle = item.title;
                } else {
                    itemTitle = null;
                }
                // Registering null when the item or its title is null drops the earlier observer
                // in slot 0, so an old item's title no longer triggers rebinds.
                updateLiveDataRegistration(0, itemTitle);
                if (itemTitle != null) {
                    itemTitleGetValue = itemTitle.getValue();
                } else {
                    itemTitleGetValue = null;
                }
            } else {
                itemTitleGetValue = null;
            }
            // Emptiness is read from item.title directly: a null or empty value hides the title,
            // but a null item or a null title LiveData leaves it shown. Example: a value of ""
            // gives text "" and setHidden(title, true).
            if ((dirtyFlags & 0x19L) != 0 && item != null && item.title != null) {
                java.lang.String currentTitle = item.title.getValue();
                if (currentTitle == null || currentTitle.length() == 0) {
                    itemTitleEmpty = true;
                } else {
                    itemTitleEmpty = false;
                }
            } else {
                itemTitleEmpty = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> itemSubtitle;
                if (item != null) {
                    itemSubtitle = item.subtitle;
                } else {
                    itemSubtitle = null;
                }
                updateLiveDataRegistration(1, itemSubtitle);
                if (itemSubtitle != null) {
                    // If the subtitle LiveData is null, itemSubtitleGetValue stays at its initial
                    // null and the subtitle is cleared.
                    itemSubtitleGetValue = itemSubtitle.getValue();
                }
            }
        } else {
            itemSubtitleGetValue = null;
            itemTitleGetValue = null;
            itemTitleEmpty = false;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14 means only a new listener or invalidateAll re-sets it; item or text
            // changes leave the listener alone.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemTitleGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindings.setHidden(this.title, itemTitleEmpty);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, itemSubtitleGetValue);
        }
    }
}
