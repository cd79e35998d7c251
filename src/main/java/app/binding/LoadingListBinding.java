/*
 * Binds an AllMediaViewModel to a list screen with a progress bar, an empty-state text and a
 * RecyclerView, choosing which are hidden from three Boolean LiveData on the item: muted,
 * connected and enabled. Only connected drives the progress bar; muted picks between the list and
 * the empty text, and enabled is consulted only when muted is true. Dirty bits are 0x1 muted, 0x2
 * connected, 0x4 enabled, 0x8 item and 0x10 invalidateAll, and executeBindings adds derived bits
 * 0x20, 0x40, 0x80 and 0x100 to its local copy to record which branch of the muted value was
 * taken.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.viewmodels.AllMediaViewModel;
import app.util.ViewBindings;
import solmenia.android.tv.remote.R;

public final class LoadingListBinding extends AbstractListBinding  {

    public long dirtyFlags = -1;
    public final ProgressBar progressBar;

    public LoadingListBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, all found by tag: 0 is the root ConstraintLayout, 1 the RecyclerView, 2 the
        // empty text, 3 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views collected by mapBindings
    private LoadingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (TextView) bindings[2], (RecyclerView) bindings[1], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in masks 0x1f, 0x1d and 0x1a, so every view is recomputed.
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
    public final void setItem(AllMediaViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // A new item re-registers muted and connected; enabled is re-registered only if muted
            // reads true in that pass.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    // localFieldId 0 is item.loading, 1 is item.totalItems, 2 is item.empty
    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        // Each handler maps its slot to bit 0x1, 0x2 or 0x4, but only for fieldId 0; anything else
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemTotalItems((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ItemLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTotalItems(androidx.lifecycle.LiveData<java.lang.Boolean> ItemTotalItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ItemEmpty, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AllMediaViewModel item = this.item;
        boolean itemLoadingGetValue;
        boolean itemTotalItemsBoolean0;
        boolean progressBarHidden;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x1d includes 0x4, so a change in enabled also re-reads muted, because both
            // outputs depend on the pair.
            if ((dirtyFlags & 0x1dL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> itemLoading;
                if (item != null) {
                    itemLoading = item.muted;
                } else {
                    itemLoading = null;
                }
                updateLiveDataRegistration(0, itemLoading);
                // safeUnbox reads a null LiveData or a null value as false.
                itemLoadingGetValue = ViewDataBinding.safeUnbox(itemLoading != null ? itemLoading.getValue() : null);
                // These bits live only in the local copy and steer the enabled lookup below: 0x40
                // when muted is true, 0x20 when false, then 0x100 when not muted and 0x80 when
                // muted. Muted true therefore sets 0x40|0x80, which meets mask 0xc0.
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (itemLoadingGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                itemTotalItemsBoolean0 = !itemLoadingGetValue;
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (itemTotalItemsBoolean0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            } else {
                itemLoadingGetValue = false;
                itemTotalItemsBoolean0 = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> itemTotalItems;
                if (item != null) {
                    itemTotalItems = item.connected;
                } else {
                    itemTotalItems = null;
                }
                updateLiveDataRegistration(1, itemTotalItems);
                // progressBarHidden is the negation of connected, so the bar shows only while
                // connected is true; a null value counts as false and hides it.
                progressBarHidden = ViewDataBinding.safeUnbox(
                        !ViewDataBinding.safeUnbox(itemTotalItems != null ? itemTotalItems.getValue() : null));
            } else {
                progressBarHidden = false;
            }
        } else {
            itemLoadingGetValue = false;
            itemTotalItemsBoolean0 = false;
            progressBarHidden = false;
        }
        boolean itemEmptyGetValue;
        boolean itemEmptyBoolean0;
        // Enabled is read and registered only when muted was true in this pass; otherwise slot 2
        // keeps whatever registration it already had.
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> itemEmpty;
            if (item != null) {
                itemEmpty = item.enabled;
            } else {
                itemEmpty = null;
            }
            updateLiveDataRegistration(2, itemEmpty);
            itemEmptyGetValue = ViewDataBinding.safeUnbox(itemEmpty != null ? itemEmpty.getValue() : null);
            if ((dirtyFlags & 0x40L) != 0) {
                // 0x40 is set exactly when muted is true, so itemEmptyBoolean0 is then the
                // negation of enabled.
                itemEmptyBoolean0 = !itemEmptyGetValue;
            } else {
                itemEmptyBoolean0 = false;
            }
        } else {
            itemEmptyGetValue = false;
            itemEmptyBoolean0 = false;
        }
        boolean recyclerViewHidden;
        boolean emptyTextHidden;
        if ((dirtyFlags & 0x1dL) != 0) {
            // Worked cases: muted false hides the list and shows the empty text; muted true with
            // enabled true hides the list and shows the text; muted true with enabled false shows
            // the list and hides the text.
            recyclerViewHidden = itemTotalItemsBoolean0 ? true : itemEmptyGetValue;
            emptyTextHidden = itemLoadingGetValue ? itemEmptyBoolean0 : false;
        } else {
            emptyTextHidden = false;
            recyclerViewHidden = false;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Mask 0x1a: only connected, item or a full refresh touch the progress bar.
            ViewBindings.setHidden(this.progressBar, progressBarHidden);
        }
        // Both views are updated together under 0x1d, so one is always hidden and the other shown.
        if ((dirtyFlags & 0x1dL) != 0) {
            ViewBindings.setHidden(this.emptyText, emptyTextHidden);
            ViewBindings.setHidden(this.recyclerView, recyclerViewHidden);
        }
    }
}
