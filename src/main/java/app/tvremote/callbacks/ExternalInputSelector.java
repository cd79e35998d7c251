/*
 * Applies a choice made from an external-input list. The received number indexes the list given at
 * construction, the matching input is sent to the connected device through its
 * ExternalInputControl capability, and an analytics event is then logged through the application's
 * FirebaseAnalytics.
 */
package app.tvremote.callbacks;

import android.os.Bundle;

import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.ExternalInputControl;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.cast.CastManager;
import solmenia.app.tvremote.application.RemoteApplication;
import app.remote.control.RemoteCommands;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Called with the index of a chosen external input: switches the connected
 * device to that input and logs a "zz_set_external_input" analytics event.
 * Indexes outside the list are ignored.
 */
public final class ExternalInputSelector extends Lambda implements Function1 {
    /**
     * Indexes received by invoke are positions in this list.
     */
    public final List<ExternalInputInfo> inputs;

    public ExternalInputSelector(List<? extends ExternalInputInfo> inputs) {
        super(1);
        this.inputs = (List<ExternalInputInfo>) inputs;
    }

    @Override
    public Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        // An index such as -1, or one equal to the list size, does nothing at all, not even the
        // analytics event.
        if ((index >= 0) && (index < inputs.size())) {
            boolean connected = RemoteCommands.connected;
            ExternalInputInfo externalInput = inputs.get(index);
            Intrinsics.checkNotNullParameter(externalInput, "externalInput");
            ConnectableDevice connectableDevice = CastManager.connectedDevice;
            // With no connected device, or a device lacking ExternalInputControl, the input is not
            // switched but the event below is still logged.
            if (connectableDevice != null) {
                ExternalInputControl externalInputControl =
                        connectableDevice.getCapability(ExternalInputControl.class);
                if (externalInputControl != null) {
                    // No listener is passed, so the outcome of the switch is not observed here.
                    externalInputControl.setExternalInput(externalInput, null);
                }
            }
            // Math.min(40, 21) is 21, the name's full length, so the whole event name is kept.
            String substring = "zz_set_external_input".substring(0, Math.min(40, 21));
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            Bundle bundle = new Bundle();
            RemoteApplication remoteApplication = RemoteApplication.instance;
            FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
            if (firebaseAnalytics == null) {
                // An application whose firebaseAnalytics was never set throws here, after the
                // input has already been switched.
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent(substring, bundle);
        }
        return Unit.INSTANCE;
    }
}
