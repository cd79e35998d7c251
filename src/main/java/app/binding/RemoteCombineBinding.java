/*
 * Drives a remote screen built from seven included layouts, five remote_combine_layout buttons
 * plus a remote_firetv_layout and a remote_roku_layout, from an InputSourceViewModel. Ten Boolean
 * LiveData on the view model, together with a set of fixed labels, feed setters on those includes.
 * Y, setViewModel and invalidateAll mark bits in mDirtyFlags and request a rebind; executeBindings
 * takes the bits, re-reads the matching LiveData, writes the values into the includes and then
 * runs each include's own pending bindings. hasPendingBindings, invalidateAll and
 * setLifecycleOwner fan out to the same seven includes.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.tvremote.viewmodels.InputSourceViewModel;
import solmenia.android.tv.remote.R;

/**
 * Binds an InputSourceViewModel to five button includes, a control pad and a label include. Dirty
 * bits: 0x1 hdmi1Visible, 0x2 hdmi3Visible, 0x4 layoutAndroidtv, 0x8 av2Visible, 0x10 typeTuner, 0x20
 * layoutLg, 0x40 av1Visible, 0x80 typeAv, 0x100 layoutRoku, 0x200 typeHdmi, 0x400 layoutSamsung,
 * 0x800 tunerVisible, 0x1000 hdmi4Visible, 0x2000 hdmi2Visible, 0x4000 layoutGarralia, 0x8000
 * layoutSony, 0x10000 layoutFiretv, 0x20000 view model, 0x40000 full rebind.
 */
public final class RemoteCombineBinding extends RemoteLayoutBinding  {

    /**
     * Describes the includes that mapBindings inflates under the root (group 0). Each position
     * pairs a layout name, the binding slot that receives its binding and its layout resource, so
     * the three arrays must keep the same length and order.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts();
    static {
        // Slots 1 to 5 share remote_combine_layout and all yield BindingBase3 bindings; slot 6
        // yields the ControlPadBinding and slot 7 the RemoteControlLayoutBinding cast in the
        // private constructor.
        sIncludes.layouts[0] = new String[] {"remote_combine_layout", "remote_combine_layout", "remote_combine_layout", "remote_combine_layout", "remote_combine_layout", "remote_firetv_layout", "remote_roku_layout"};
        sIncludes.indexes[0] = new int[] {1, 2, 3, 4, 5, 6, 7};
        sIncludes.layoutIds[0] = new int[] {R.layout.remote_combine_layout, R.layout.remote_combine_layout,
                R.layout.remote_combine_layout, R.layout.remote_combine_layout,
                R.layout.remote_combine_layout, R.layout.remote_firetv_layout,
                R.layout.remote_roku_layout};
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public RemoteCombineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root RelativeLayout at 0 plus the seven includes at 1 to 7; no extra
        // view ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }
    private RemoteCombineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-field order follows the super constructor's parameters, not the slot
        // numbers: layoutAndroidtv is slot 4, layoutFiretv 6, layoutLg 2, layoutRoku 7,
        // layoutSamsung 1, layoutSony 5 and layoutGarralia 3. Reordering sIncludes means changing
        // these indexes as well.
        super(bindingComponent, root,
            (app.binding.BindingBase3) bindings[4]
            , (app.binding.ControlPadBinding) bindings[6]
            , (app.binding.BindingBase3) bindings[2]
            , (app.binding.RemoteControlLayoutBinding) bindings[7]
            , (app.binding.BindingBase3) bindings[1]
            , (app.binding.BindingBase3) bindings[5]
            , (app.binding.BindingBase3) bindings[3]
            );
        // link the included layouts to this binding
        if (this.layoutAndroidtv != null) {
            // With mContainingBinding set, an include's own rebind requests are routed to this
            // binding, so its pending work runs inside this binding's executeBindings.
            this.layoutAndroidtv.mContainingBinding = this;
        }
        if (this.layoutFiretv != null) {
            this.layoutFiretv.mContainingBinding = this;
        }
        if (this.layoutLg != null) {
            this.layoutLg.mContainingBinding = this;
        }
        if (this.layoutRoku != null) {
            this.layoutRoku.mContainingBinding = this;
        }
        if (this.layoutSamsung != null) {
            this.layoutSamsung.mContainingBinding = this;
        }
        if (this.layoutSony != null) {
            this.layoutSony.mContainingBinding = this;
        }
        if (this.layoutGarralia != null) {
            this.layoutGarralia.mContainingBinding = this;
        }
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit, invalidates every include and schedules the first pass, which
        // writes all the fixed labels.
        invalidateAll();
    }

    /**
     * Maps a local field id to its dirty bit: each id n sets bit 1<<n. For example, id 12
     * (hdmi4Visible) sets 0x1000 and id 16 sets 0x10000. The LiveData ids match those passed to
     * updateLiveDataRegistration below, and a true result asks for a rebind.
     */
    @Override
    public final boolean Y(int localFieldId, int fieldId, Object observable) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHdmi1Visible((LiveData<Boolean>) observable, fieldId);
            case 1 :
                return onChangeViewModelHdmi3Visible((LiveData<Boolean>) observable, fieldId);
            case 2 :
                return onChangeFirstButton((BindingBase3) observable, fieldId);
            case 3 :
                return onChangeViewModelAv2Visible((LiveData<Boolean>) observable, fieldId);
            case 4 :
                return onChangeViewModelTypeTuner((LiveData<Boolean>) observable, fieldId);
            case 5 :
                return onChangeSecondButton((BindingBase3) observable, fieldId);
            case 6 :
                return onChangeViewModelAv1Visible((LiveData<Boolean>) observable, fieldId);
            case 7 :
                return onChangeViewModelTypeAv((LiveData<Boolean>) observable, fieldId);
            case 8 :
                return onChangeLabelView((RemoteControlLayoutBinding) observable, fieldId);
            case 9 :
                return onChangeViewModelTypeHdmi((LiveData<Boolean>) observable, fieldId);
            case 10 :
                return onChangeThirdButton((BindingBase3) observable, fieldId);
            case 11 :
                return onChangeViewModelTunerVisible((LiveData<Boolean>) observable, fieldId);
            case 12 :
                return onChangeViewModelHdmi4Visible((LiveData<Boolean>) observable, fieldId);
            case 13 :
                return onChangeViewModelHdmi2Visible((LiveData<Boolean>) observable, fieldId);
            case 14 :
                return onChangeFifthButton((BindingBase3) observable, fieldId);
            case 15 :
                return onChangeFourthButton((BindingBase3) observable, fieldId);
            case 16 :
                return onChangeImageButton((ControlPadBinding) observable, fieldId);
        }
        return false;
    }
    // field id 0 means that every property of the observable changed
    private boolean onChangeViewModelHdmi1Visible(LiveData<Boolean> ViewModelHdmi1Visible, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the bit; every handler below follows the
        // same pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHdmi3Visible(LiveData<Boolean> ViewModelHdmi3Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstButton(BindingBase3 FirstButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAv2Visible(LiveData<Boolean> ViewModelAv2Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeTuner(LiveData<Boolean> ViewModelTypeTuner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondButton(BindingBase3 SecondButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAv1Visible(LiveData<Boolean> ViewModelAv1Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeAv(LiveData<Boolean> ViewModelTypeAv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelView(RemoteControlLayoutBinding LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeHdmi(LiveData<Boolean> ViewModelTypeHdmi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdButton(BindingBase3 ThirdButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTunerVisible(LiveData<Boolean> ViewModelTunerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHdmi4Visible(LiveData<Boolean> ViewModelHdmi4Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHdmi2Visible(LiveData<Boolean> ViewModelHdmi2Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFifthButton(BindingBase3 FifthButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthButton(BindingBase3 FourthButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageButton(ControlPadBinding ImageButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means a notification that arrives mid-pass sets new
        // bits and triggers another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelHdmi1Visible = null;
        java.lang.Boolean viewModelHdmi1VisibleGet = null;
        LiveData<Boolean> viewModelHdmi3Visible = null;
        java.lang.Boolean viewModelHdmi3VisibleGet = null;
        java.lang.Boolean viewModelAv2VisibleGet = null;
        LiveData<Boolean> viewModelAv2Visible = null;
        InputSourceViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelTypeTunerGet = null;
        LiveData<Boolean> viewModelTypeTuner = null;
        java.lang.Boolean viewModelAv1VisibleGet = null;
        java.lang.Boolean viewModelTypeAvGet = null;
        LiveData<Boolean> viewModelTypeAv = null;
        LiveData<Boolean> viewModelAv1Visible = null;
        java.lang.Boolean viewModelTypeHdmiGet = null;
        LiveData<Boolean> viewModelTypeHdmi = null;
        java.lang.Boolean viewModelTunerVisibleGet = null;
        LiveData<Boolean> viewModelTunerVisible = null;
        LiveData<Boolean> viewModelHdmi4Visible = null;
        java.lang.Boolean viewModelHdmi2VisibleGet = null;
        java.lang.Boolean viewModelHdmi4VisibleGet = null;
        LiveData<Boolean> viewModelHdmi2Visible = null;

        // 0x63adb is the ten LiveData bits (0x1, 0x2, 0x8, 0x10, 0x40, 0x80, 0x200, 0x800, 0x1000,
        // 0x2000) plus 0x20000 and 0x40000. Include bits such as 0x4 or 0x10000 are left out, so
        // an include change alone re-reads no LiveData.
        if ((dirtyFlags & 0x63adbL) != 0) {
            // Each sub-mask is one LiveData bit plus 0x20000 and 0x40000, so a value is re-read
            // when it changed, when the view model was replaced, or on a full rebind. For example,
            // setViewModel sets 0x20000, and 0x20000 & 0x60001 is nonzero.
            if ((dirtyFlags & 0x60001L) != 0) {
                    if (viewModel != null) {
                        viewModelHdmi1Visible = viewModel.hdmi1Visible;
                    }
                    // Registering under id 0 moves the observer to the current view model's
                    // LiveData, so later changes reach Y case 0; with a null view model the value
                    // stays null.
                    updateLiveDataRegistration(0, viewModelHdmi1Visible);
                    if (viewModelHdmi1Visible != null) {
                        // read viewModel.hdmi1Visible.get()
                        viewModelHdmi1VisibleGet = viewModelHdmi1Visible.getValue();
                    }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                    if (viewModel != null) {
                        viewModelHdmi3Visible = viewModel.hdmi3Visible;
                    }
                    updateLiveDataRegistration(1, viewModelHdmi3Visible);
                    if (viewModelHdmi3Visible != null) {
                        // read viewModel.hdmi3Visible.get()
                        viewModelHdmi3VisibleGet = viewModelHdmi3Visible.getValue();
                    }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                    if (viewModel != null) {
                        viewModelAv2Visible = viewModel.av2Visible;
                    }
                    // The registration ids skip 2, 5, 8, 10, 14, 15 and 16, which Y maps to the
                    // included bindings instead of to LiveData.
                    updateLiveDataRegistration(3, viewModelAv2Visible);
                    if (viewModelAv2Visible != null) {
                        // read viewModel.av2Visible.get()
                        viewModelAv2VisibleGet = viewModelAv2Visible.getValue();
                    }
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                    if (viewModel != null) {
                        viewModelTypeTuner = viewModel.typeTuner;
                    }
                    updateLiveDataRegistration(4, viewModelTypeTuner);
                    if (viewModelTypeTuner != null) {
                        // read viewModel.typeTuner.get()
                        viewModelTypeTunerGet = viewModelTypeTuner.getValue();
                    }
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                    if (viewModel != null) {
                        viewModelAv1Visible = viewModel.av1Visible;
                    }
                    updateLiveDataRegistration(6, viewModelAv1Visible);
                    if (viewModelAv1Visible != null) {
                        // read viewModel.av1Visible.get()
                        viewModelAv1VisibleGet = viewModelAv1Visible.getValue();
                    }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                    if (viewModel != null) {
                        viewModelTypeAv = viewModel.typeAv;
                    }
                    updateLiveDataRegistration(7, viewModelTypeAv);
                    if (viewModelTypeAv != null) {
                        // read viewModel.typeAv.get()
                        viewModelTypeAvGet = viewModelTypeAv.getValue();
                    }
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                    if (viewModel != null) {
                        viewModelTypeHdmi = viewModel.typeHdmi;
                    }
                    updateLiveDataRegistration(9, viewModelTypeHdmi);
                    if (viewModelTypeHdmi != null) {
                        // read viewModel.typeHdmi.get()
                        viewModelTypeHdmiGet = viewModelTypeHdmi.getValue();
                    }
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                    if (viewModel != null) {
                        viewModelTunerVisible = viewModel.tunerVisible;
                    }
                    updateLiveDataRegistration(11, viewModelTunerVisible);
                    if (viewModelTunerVisible != null) {
                        // read viewModel.tunerVisible.get()
                        viewModelTunerVisibleGet = viewModelTunerVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                    if (viewModel != null) {
                        viewModelHdmi4Visible = viewModel.hdmi4Visible;
                    }
                    updateLiveDataRegistration(12, viewModelHdmi4Visible);
                    if (viewModelHdmi4Visible != null) {
                        // read viewModel.hdmi4Visible.get()
                        viewModelHdmi4VisibleGet = viewModelHdmi4Visible.getValue();
                    }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                    if (viewModel != null) {
                        viewModelHdmi2Visible = viewModel.hdmi2Visible;
                    }
                    updateLiveDataRegistration(13, viewModelHdmi2Visible);
                    if (viewModelHdmi2Visible != null) {
                        // read viewModel.hdmi2Visible.get()
                        viewModelHdmi2VisibleGet = viewModelHdmi2Visible.getValue();
                    }
            }
        }
        // Each apply block reuses its read mask, so an include is written only in a pass where its
        // value was freshly read; otherwise the local would still be null.
        if ((dirtyFlags & 0x60008L) != 0) {
            // av2Visible drives only layoutAndroidtv's visibility.
            this.layoutAndroidtv.setVisible(viewModelAv2VisibleGet);
        }
        // typeTuner highlights the five remote_combine_layout includes together; layoutFiretv and
        // layoutRoku are not touched.
        if ((dirtyFlags & 0x60010L) != 0) {
            this.layoutGarralia.setHighlighted(viewModelTypeTunerGet);
            this.layoutAndroidtv.setHighlighted(viewModelTypeTunerGet);
            this.layoutSony.setHighlighted(viewModelTypeTunerGet);
            this.layoutLg.setHighlighted(viewModelTypeTunerGet);
            this.layoutSamsung.setHighlighted(viewModelTypeTunerGet);
        }
        // typeHdmi reaches all seven includes through different setters: available on four,
        // directional visibility on layoutFiretv, controls hidden on layoutRoku and hidden on
        // layoutLg.
        if ((dirtyFlags & 0x60200L) != 0) {
            this.layoutGarralia.setAvailable(viewModelTypeHdmiGet);
            this.layoutAndroidtv.setAvailable(viewModelTypeHdmiGet);
            this.layoutSony.setAvailable(viewModelTypeHdmiGet);
            this.layoutFiretv.setDirectionalVisible(viewModelTypeHdmiGet);
            this.layoutRoku.setControlsHidden(viewModelTypeHdmiGet);
            // Only layoutLg takes its hidden state from typeHdmi. The block for 0x40000 never
            // sets it; a setHidden added there would override this on full rebinds, since that
            // block runs later.
            this.layoutLg.setHidden(viewModelTypeHdmiGet);
            this.layoutSamsung.setAvailable(viewModelTypeHdmiGet);
        }
        // typeAv sets the selectable state of the same five includes that typeTuner highlights.
        if ((dirtyFlags & 0x60080L) != 0) {
            this.layoutGarralia.setSelectable(viewModelTypeAvGet);
            this.layoutAndroidtv.setSelectable(viewModelTypeAvGet);
            this.layoutSony.setSelectable(viewModelTypeAvGet);
            this.layoutLg.setSelectable(viewModelTypeAvGet);
            this.layoutSamsung.setSelectable(viewModelTypeAvGet);
        }
        // Each remaining flag targets one include: hdmi3 the layoutFiretv segment, hdmi2 layoutLg,
        // tunerVisible the layoutRoku controls, hdmi1 layoutSamsung, hdmi4 layoutSony and av1
        // layoutGarralia.
        if ((dirtyFlags & 0x60002L) != 0) {
            this.layoutFiretv.setSegmentedVisible(viewModelHdmi3VisibleGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            this.layoutLg.setVisible(viewModelHdmi2VisibleGet);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            this.layoutRoku.setControlsVisible(viewModelTunerVisibleGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            this.layoutSamsung.setVisible(viewModelHdmi1VisibleGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            this.layoutSony.setVisible(viewModelHdmi4VisibleGet);
        }
        // Fixed labels, icons and states are written only when 0x40000 is set, that is after
        // invalidateAll; setViewModel alone does not rewrite them, since none of them depends on
        // the view model.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.layoutGarralia.setCenterLabel("");
            this.layoutGarralia.setEnabled(false);
            this.layoutGarralia.setFocusable(false);
            // No other block calls setHidden on layoutGarralia, layoutAndroidtv, layoutSony or
            // layoutSamsung, so the false written here is their only hidden state.
            this.layoutGarralia.setHidden(false);
            this.layoutGarralia.setIconResource(R.mipmap.ic_main_app_appletv);
            this.layoutGarralia.setLeftDescription("Back");
            this.layoutGarralia.setLeftLabel("BACK");
            this.layoutGarralia.setMenuLabel("CC");
            this.layoutGarralia.setRightLabel("PRE-CH");
            this.layoutGarralia.setSelected(false);
            this.layoutGarralia.setSourceLabel("INPUT");
            this.layoutGarralia.setTopLabel("INFO");
            this.layoutGarralia.setBottomLabel("SETTINGS");
            this.layoutAndroidtv.setCenterLabel("");
            this.layoutAndroidtv.setEnabled(true);
            this.layoutAndroidtv.setFocusable(false);
            this.layoutAndroidtv.setHidden(false);
            this.layoutAndroidtv.setIconResource(R.mipmap.ic_main_app_prime_video);
            this.layoutAndroidtv.setLeftDescription("Back");
            this.layoutAndroidtv.setLeftLabel("BACK");
            this.layoutAndroidtv.setMenuLabel("MENU");
            this.layoutAndroidtv.setRightLabel("PRE-CH");
            this.layoutAndroidtv.setSelected(false);
            this.layoutAndroidtv.setSourceLabel("GUIDE");
            this.layoutAndroidtv.setTopLabel("INFO");
            this.layoutAndroidtv.setBottomLabel("SETTINGS");
            this.layoutSony.setCenterLabel("\u2022");
            this.layoutSony.setEnabled(true);
            this.layoutSony.setFocusable(true);
            this.layoutSony.setHidden(false);
            this.layoutSony.setIconResource(R.mipmap.ic_main_app_prime_video);
            this.layoutSony.setLeftDescription("Back");
            this.layoutSony.setLeftLabel("BACK");
            this.layoutSony.setMenuLabel("AUDIO");
            this.layoutSony.setRightLabel("CC");
            this.layoutSony.setSelected(false);
            this.layoutSony.setSourceLabel("INPUT");
            this.layoutSony.setTopLabel("HELP");
            this.layoutSony.setBottomLabel("OPTIONS");
            // layoutLg is the only button made unavailable here; the others take their
            // availability from typeHdmi.
            this.layoutLg.setAvailable(false);
            this.layoutLg.setCenterLabel("CH LIST");
            this.layoutLg.setEnabled(true);
            this.layoutLg.setFocusable(true);
            this.layoutLg.setIconResource(R.mipmap.ic_main_app_appletv);
            this.layoutLg.setLeftDescription("Back");
            this.layoutLg.setLeftLabel("BACK");
            this.layoutLg.setMenuLabel("MENU");
            this.layoutLg.setRightLabel("DASH");
            this.layoutLg.setSelected(false);
            this.layoutLg.setSourceLabel("SOURCE");
            this.layoutLg.setTopLabel("3D MODE");
            this.layoutLg.setBottomLabel("GUIDE");
            this.layoutSamsung.setCenterLabel("TTX/MIX");
            this.layoutSamsung.setEnabled(true);
            this.layoutSamsung.setFocusable(true);
            this.layoutSamsung.setHidden(false);
            this.layoutSamsung.setIconResource(R.mipmap.ic_main_app_appletv);
            this.layoutSamsung.setLeftDescription("Return");
            this.layoutSamsung.setLeftLabel("RETURN");
            this.layoutSamsung.setMenuLabel("MENU");
            this.layoutSamsung.setRightLabel("PRE-CH");
            // layoutSamsung is the only include marked selected here; the other four get
            // setSelected(false).
            this.layoutSamsung.setSelected(true);
            this.layoutSamsung.setSourceLabel("SOURCE");
            this.layoutSamsung.setTopLabel("TOOLS");
            this.layoutSamsung.setBottomLabel("INFO");
        }
        // This block runs after the fixed-label block, which never calls setVisible, so a full
        // rebind does not override the av1Visible value.
        if ((dirtyFlags & 0x60040L) != 0) {
            this.layoutGarralia.setVisible(viewModelAv1VisibleGet);
        }
        // The include variables are all set above, so running their pending bindings now applies
        // them in this same pass; the seven calls cover every include.
        this.layoutSamsung.executePendingBindings();
        this.layoutLg.executePendingBindings();
        this.layoutGarralia.executePendingBindings();
        this.layoutAndroidtv.executePendingBindings();
        this.layoutSony.executePendingBindings();
        this.layoutFiretv.executePendingBindings();
        this.layoutRoku.executePendingBindings();
    }

    /**
     * Pending if this binding has any dirty bit or any of the seven includes has its own pending
     * work; the checks stop at the first true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutSamsung.hasPendingBindings()) {
            return true;
        }
        if (this.layoutLg.hasPendingBindings()) {
            return true;
        }
        if (this.layoutGarralia.hasPendingBindings()) {
            return true;
        }
        if (this.layoutAndroidtv.hasPendingBindings()) {
            return true;
        }
        if (this.layoutSony.hasPendingBindings()) {
            return true;
        }
        if (this.layoutFiretv.hasPendingBindings()) {
            return true;
        }
        if (this.layoutRoku.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigning 0x40000 replaces whatever bits were set, including the initial all-ones -1L, with
     * just the full-rebind bit. Every read and apply mask in executeBindings contains that bit, so
     * the next pass rewrites everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40000L;
        }
        // Each include is invalidated too, so its own bindings rerun when executePendingBindings
        // is called on it at the end of the pass.
        this.layoutSamsung.invalidateAll();
        this.layoutLg.invalidateAll();
        this.layoutGarralia.invalidateAll();
        this.layoutAndroidtv.invalidateAll();
        this.layoutSony.invalidateAll();
        this.layoutFiretv.invalidateAll();
        this.layoutRoku.invalidateAll();
        requestRebind();
    }

    /**
     * Passing the owner down lets LiveData observed inside the includes follow the same lifecycle
     * as this binding's own LiveData.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutSamsung.setLifecycleOwner(lifecycleOwner);
        this.layoutLg.setLifecycleOwner(lifecycleOwner);
        this.layoutGarralia.setLifecycleOwner(lifecycleOwner);
        this.layoutAndroidtv.setLifecycleOwner(lifecycleOwner);
        this.layoutSony.setLifecycleOwner(lifecycleOwner);
        this.layoutFiretv.setLifecycleOwner(lifecycleOwner);
        this.layoutRoku.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Setting 0x20000 makes every LiveData read block re-read and re-register from the new view
     * model; the fixed-label block, which needs 0x40000, does not rerun.
     */
    @Override
    public final void setViewModel(@Nullable InputSourceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
