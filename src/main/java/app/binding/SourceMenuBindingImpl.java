/*
 * Colors nine icons and nine labels from a TvColorViewModel, using one Integer read from its color
 * LiveData. setViewModel and color changes only set dirty bits and request a rebind.
 * executeBindings then takes and clears the bits, moves the LiveData registration to the current
 * model's color and repaints all eighteen views together. The base class supplies numberIcon1 to
 * numberIcon9, the buttons, the container and the viewModel field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

import app.tvremote.viewmodels.TvColorViewModel;
import app.util.ViewBindings;

public final class SourceMenuBindingImpl extends KeypadBinding {

    /**
     * The static block fills this. Views with these ids take slots 19 to 29, and slots 0 to 18 are
     * not in this map.
     */
    public static final SparseIntArray idToIndexMap = new SparseIntArray();
    public long dirtyFlags;
    public final TextView textLabel1;
    public final TextView textLabel2;
    public final TextView textLabel3;
    public final TextView textLabel4;
    public final TextView textLabel5;
    public final TextView textLabel6;
    public final TextView textLabel7;
    public final TextView textLabel8;

    public final TextView textLabel9;

    public SourceMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 30 slots, one more than the highest mapped index, 29.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, idToIndexMap));
    }

    private SourceMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts decide which slot feeds each base-class parameter; a view of another type
        // throws ClassCastException here.
        super(bindingComponent, root, (Button)bindings[22], (Button)bindings[26], (Button)bindings[28], (Button)bindings[27], (Button)bindings[25], (Button)bindings[21], (Button)bindings[19], (Button)bindings[20], (Button)bindings[29], (ImageView)bindings[7], (ImageView)bindings[11], (ImageView)bindings[15], (ImageView)bindings[9], (ImageView)bindings[1], (ImageView)bindings[13], (ImageView)bindings[3], (ImageView)bindings[5], (ImageView)bindings[17], (LinearLayout)bindings[23]);
        this.dirtyFlags = -1L;

        TemplateView templateview = (TemplateView)bindings[24];
        // Clears the view tag on the nine icons, and below on the root and the nine labels, which
        // are the views this binding updates.
        this.numberIcon1.setTag(null);
        this.numberIcon2.setTag(null);
        this.numberIcon3.setTag(null);
        this.numberIcon4.setTag(null);
        this.numberIcon5.setTag(null);
        this.numberIcon6.setTag(null);
        this.numberIcon7.setTag(null);
        this.numberIcon8.setTag(null);
        this.numberIcon9.setTag(null);

        ((LinearLayout)bindings[0]).setTag(null);
        // The labels come from the even slots 2 to 18 and are kept here because executeBindings
        // sets their text color.
        this.textLabel1 = (TextView)bindings[10];
        this.textLabel1.setTag(null);
        this.textLabel2 = (TextView)bindings[12];
        this.textLabel2.setTag(null);
        this.textLabel3 = (TextView)bindings[14];
        this.textLabel3.setTag(null);
        this.textLabel4 = (TextView)bindings[16];
        this.textLabel4.setTag(null);
        this.textLabel5 = (TextView)bindings[18];
        this.textLabel5.setTag(null);
        this.textLabel6 = (TextView)bindings[2];
        this.textLabel6.setTag(null);
        this.textLabel7 = (TextView)bindings[4];
        this.textLabel7.setTag(null);
        this.textLabel8 = (TextView)bindings[6];
        this.textLabel8.setTag(null);
        this.textLabel9 = (TextView)bindings[8];
        this.textLabel9.setTag(null);
        // Stores this binding on the root view under the dataBinding key.
        root.setTag(solmenia.android.tv.remote.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long bits = 0L;

        synchronized(this) {
            // Reading and zeroing under the lock keeps a color change that arrives during this
            // pass as fresh bits for the next one.
            bits = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TvColorViewModel viewModel = this.viewModel;
        int colorValue = 0;

        // bit 0: color live data changed, bit 1: view model replaced, bit 2: full rebind
        if((bits & 7L) != 0L) {
            // All three bits share one mask, so any of them repaints all eighteen views. Example:
            // a color change gives bits 1, and 1 & 7 = 1, so the color is read again and applied
            // everywhere.
            androidx.lifecycle.LiveData<Integer> colorLive = null;

            if(viewModel != null) {
                colorLive = viewModel.color;
            }

            // Registers the current model's color LiveData in slot 0 and replaces an earlier one,
            // so later changes reach Y with id 0; a null model leaves the slot empty.
            updateLiveDataRegistration(0, colorLive);
            Integer liveColor = colorLive != null ? colorLive.getValue() : null;
            // A missing view model, a missing LiveData or a null value unboxes to 0, and 0 is
            // still passed to every view below.
            colorValue = ViewDataBinding.safeUnbox(liveColor);
        }


        if((bits & 7L) != 0L) {
            // Icons get the value through setColorFilterRes and labels through setTextColorRes,
            // each with the same integer.
            ViewBindings.setColorFilterRes(this.numberIcon1, colorValue);
            ViewBindings.setColorFilterRes(this.numberIcon2, colorValue);
            ViewBindings.setColorFilterRes(this.numberIcon3, colorValue);
            ViewBindings.setColorFilterRes(this.numberIcon4, colorValue);
            ViewBindings.setColorFilterRes(this.numberIcon5, colorValue);
            ViewBindings.setColorFilterRes(this.numberIcon6, colorValue);
            ViewBindings.setColorFilterRes(this.numberIcon7, colorValue);
            ViewBindings.setColorFilterRes(this.numberIcon8, colorValue);
            ViewBindings.setColorFilterRes(this.numberIcon9, colorValue);
            ViewBindings.setTextColorRes(this.textLabel1, colorValue);
            ViewBindings.setTextColorRes(this.textLabel2, colorValue);
            ViewBindings.setTextColorRes(this.textLabel3, colorValue);
            ViewBindings.setTextColorRes(this.textLabel4, colorValue);
            ViewBindings.setTextColorRes(this.textLabel5, colorValue);
            ViewBindings.setTextColorRes(this.textLabel6, colorValue);
            ViewBindings.setTextColorRes(this.textLabel7, colorValue);
            ViewBindings.setTextColorRes(this.textLabel8, colorValue);
            ViewBindings.setTextColorRes(this.textLabel9, colorValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 passes mask 7, so the first pass after construction colors all eighteen views
            // even before a view model is set, using 0.
            this.dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final boolean Y(int localFieldId, int flag, Object obj) {
        switch(localFieldId) {
            case 0:
                // Id 0 is the only observed slot, matching the registration in executeBindings;
                // any other id returns false.
                return onChangeColor((androidx.lifecycle.LiveData)obj, flag);
        }

        return false;
    }

    private boolean onChangeColor(androidx.lifecycle.LiveData live0, int flag) {
        boolean result = false;

        // Flag 0 sets bit 1 and falls through to return true; any other flag goes straight to
        // default and returns false.
        switch(flag) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                }

                result = true;
            default:
                return result;
        }
    }

    @Override
    public final void setViewModel(TvColorViewModel viewModel) {
        // Bit 2 makes the next pass read the new model's color and move the slot-0 registration to
        // it.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    static {
        // These slot numbers must match the casts in the constructor; for example, slot 24 is the
        // TemplateView and slot 23 the LinearLayout.
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_photo, 19);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_video, 20);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_mirror, 21);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_audio, 22);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.layout_native_ad, 23);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.native_ad_layout, 24);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_iptv, 25);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_google_drive, 26);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_image_online, 27);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_google_photos, 28);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.btn_youtube, 29);
    }
}
