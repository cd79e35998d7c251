// Stand-in for ConnectSDK's ExternalInputControl capability (ConnectSDK is not served): the TV's input sources.
// The list listener gets a List<ExternalInputInfo>.
package com.connectsdk.service.capability;

import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

public interface ExternalInputControl {
    interface ExternalInputListListener extends ResponseListener<Object> {
    }

    void getExternalInputList(ExternalInputListListener listener);

    void setExternalInput(ExternalInputInfo input, ResponseListener<Object> listener);
}
