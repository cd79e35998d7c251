/*
 * Keeps the visibility of the input-source buttons and a three-way control type in LiveData, and
 * saves the type. refresh sets each visibility flag from a CastManager device or session check. It
 * then reads the saved mode from PreferenceStore and passes it through setType. setType updates
 * the three type flags and writes the mode back under "type_control".
 */
package app.tvremote.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.cast.CastManager;
import app.keys.MenuAction;
import app.media.PreferenceStore;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class InputSourceViewModel extends ViewModel {

    /**
     * A fixed list of six input actions, built once in the constructor.
     */
    public final List<MenuAction> inputs;
    public MutableLiveData<Boolean> tunerVisible;
    public MutableLiveData<Boolean> hdmi1Visible;
    public MutableLiveData<Boolean> hdmi2Visible;
    public MutableLiveData<Boolean> hdmi3Visible;
    public MutableLiveData<Boolean> hdmi4Visible;
    public MutableLiveData<Boolean> av1Visible;
    public MutableLiveData<Boolean> av2Visible;
    /**
     * Control type 1, 2 or 3; setType maps these to stored modes 0, 1 and 2.
     */
    public int type;
    public int selectedType;
    public MutableLiveData<Boolean> typeTuner;
    public MutableLiveData<Boolean> typeHdmi;
    public MutableLiveData<Boolean> typeAv;

    public InputSourceViewModel() {
        tunerVisible = new MutableLiveData<>(true);
        hdmi1Visible = new MutableLiveData<>(false);
        hdmi2Visible = new MutableLiveData<>(false);
        hdmi3Visible = new MutableLiveData<>(false);
        hdmi4Visible = new MutableLiveData<>(false);
        av1Visible = new MutableLiveData<>(false);
        av2Visible = new MutableLiveData<>(false);
        type = 1;
        typeTuner = new MutableLiveData<>(true);
        typeHdmi = new MutableLiveData<>(false);
        typeAv = new MutableLiveData<>(false);
        inputs = CollectionsKt.listOf(new MenuAction[]{
                MenuAction.INPUTTUNER,
                MenuAction.INPUTHDMI1,
                MenuAction.INPUTHDMI2,
                MenuAction.INPUTHDMI3,
                MenuAction.INPUTHDMI4,
                MenuAction.INPUTAV1
        });
    }


    public final void setType(int type) {
        this.type = type;
        // Exactly one of the three flags becomes true for type 1, 2 or 3, and none for any other
        // value.
        typeTuner.setValue(type == 1);
        typeHdmi.setValue(this.type == 2);
        typeAv.setValue(this.type == 3);

        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        int mode;
        // A type outside 1 to 3 throws NoWhenBranchMatchedException after the field and flags are
        // already updated and before anything is stored.
        switch (this.type - 1) {
            case 0:
                mode = 0;
                break;
            case 1:
                mode = 1;
                break;
            case 2:
                mode = 2;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        PreferenceStore.instance.put(mode, "type_control");
    }

    public final void refresh() {
        tunerVisible.setValue(CastManager.isChromecastDevice());
        hdmi1Visible.setValue(CastManager.isSamsungDevice());
        hdmi2Visible.setValue(CastManager.isAirPlayDevice());
        hdmi3Visible.setValue(CastManager.isRokuDevice());
        hdmi4Visible.setValue(CastManager.isLgSession);
        av1Visible.setValue(CastManager.isFireTvSession);
        // This flag is also true whenever no device is connected.
        av2Visible.setValue(!CastManager.isConnected() || CastManager.isHisenseSession);
        int type;
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        // Stored modes 0, 1 and 2 become types 1, 2 and 3, and any other mode becomes type 3. For
        // example, mode 1 gives type 2, which sets typeHdmi, and setType stores 1 again.
        switch (PreferenceStore.instance.getTvRcuMode()) {
            case 0:
                type= 1;
                break;
            case 1:
                type = 2;
                break;
            case 2:
                type = 3;
                break;
            default:
                type = 3;
                break;
        }
        setType(type);
    }
}
