/*
 * Binds a settings row to six LiveData fields of a SettingsViewModel plus two click listeners. The
 * row has a label, an image button, and an icon whose image comes from either a resource id or a
 * loaded thumbnail. Setters and LiveData changes OR bits into dirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits, rereads only the LiveData whose bits are set,
 * then applies each value to its view.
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

import app.tvremote.viewmodels.SettingsViewModel;
import app.util.ViewBindings;
import solmenia.android.tv.remote.R;

/**
 * Dirty bits: 1 title, 2 colorRes, 4 valueRes, 8 valueText, 16 isChecked, 32 iconRes, 64 button
 * listener, 128 container listener, 256 item model, 512 rebind everything.
 */
public final class RecyclerItemLgAppBinding extends ImageButtonBaseBinding {

    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView label;
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 512.
     */
    public long dirtyFlags = -1L;

    public RecyclerItemLgAppBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private RecyclerItemLgAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings found four tagged views: container at 0, icon at 1, label at 2, and the
        // button at 3, which goes to the superclass.
        super(bindingComponent, root, (ImageButton) bindings[3]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 512L;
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
    public final void setButtonClickListener(View.OnClickListener listener) {
        this.buttonClickListener = listener;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setContainerClickListener(View.OnClickListener listener) {
        this.containerClickListener = listener;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setItemModel(SettingsViewModel itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        // Local ids 0 to 5 are the six LiveData registered in executeBindings, in the same order
        // as the bit list; id 3 (valueText), for example, sets bit 8. Ids outside that range are
        // refused.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 5) {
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
        SettingsViewModel model = this.itemModel;
        String title = null;
        int colorRes = 0;
        Integer valueRes = null;
        String valueText = null;
        boolean isChecked = false;
        int iconRes = 0;
        // 768 is 256 plus 512, so a new item model or a full invalidate rereads all six LiveData.
        // A single LiveData change rereads only its own.
        if ((dirtyFlags & (1L | 768L)) != 0) {
            LiveData<String> data = model != null ? model.title : null;
            updateLiveDataRegistration(0, data);
            title = data != null ? data.getValue() : null;
        }
        if ((dirtyFlags & (2L | 768L)) != 0) {
            LiveData<Integer> data = model != null ? model.colorRes : null;
            updateLiveDataRegistration(1, data);
            colorRes = safeUnbox(data != null ? data.getValue() : null);
        }
        // valueRes and valueText are both reread when either one changes, because the icon's image
        // depends on the pair.
        if ((dirtyFlags & (4L | 8L | 768L)) != 0) {
            LiveData<Integer> data = model != null ? model.valueRes : null;
            updateLiveDataRegistration(2, data);
            valueRes = data != null ? data.getValue() : null;
        }
        if ((dirtyFlags & (4L | 8L | 768L)) != 0) {
            LiveData<String> data = model != null ? model.valueText : null;
            updateLiveDataRegistration(3, data);
            valueText = data != null ? data.getValue() : null;
        }
        if ((dirtyFlags & (16L | 768L)) != 0) {
            LiveData<Boolean> data = model != null ? model.isChecked : null;
            updateLiveDataRegistration(4, data);
            isChecked = safeUnbox(data != null ? data.getValue() : null);
        }
        if ((dirtyFlags & (32L | 768L)) != 0) {
            LiveData<Integer> data = model != null ? model.iconRes : null;
            updateLiveDataRegistration(5, data);
            iconRes = safeUnbox(data != null ? data.getValue() : null);
        }
        // The listener tests pair with 512 but not 256, because the listeners are set directly
        // rather than taken from the model.
        if ((dirtyFlags & (128L | 512L)) != 0) {
            this.container.setOnClickListener(this.containerClickListener);
        }
        if ((dirtyFlags & (64L | 512L)) != 0) {
            this.button.setOnClickListener(this.buttonClickListener);
        }
        // Each apply test uses the same mask as its read above. If the two differed, a view would
        // receive the unread default of null, 0 or false.
        if ((dirtyFlags & (32L | 768L)) != 0) {
            ViewBindings.setImageResourceId(this.button, iconRes);
        }
        if ((dirtyFlags & (1L | 768L)) != 0) {
            TextViewBindingAdapter.setText(this.label, title);
        }
        if ((dirtyFlags & (16L | 768L)) != 0) {
            // safeUnbox turned a missing checked value into false, so the label is treated as
            // unchecked in that case.
            ViewBindings.setHidden(this.label, isChecked);
        }
        if ((dirtyFlags & (2L | 768L)) != 0) {
            ViewBindings.setBackgroundColorRes(this.icon, colorRes);
        }
        if ((dirtyFlags & (4L | 8L | 768L)) != 0) {
            // A resource id wins: a row with both values set shows the resource and ignores
            // valueText. The thumbnail is loaded only when valueRes is null.
            if (valueRes != null) {
                this.icon.setImageResource(valueRes);
            } else {
                ViewBindings.loadThumbnail(this.icon, valueText);
            }
        }
    }
}
