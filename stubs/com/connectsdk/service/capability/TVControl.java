// Stand-in for ConnectSDK's TVControl capability (ConnectSDK is not served): the TV's 3D mode.
// The 3D listener gets a Boolean.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface TVControl {
    interface State3DModeListener extends ResponseListener<Object> {
    }

    void get3DEnabled(State3DModeListener listener);

    void set3DEnabled(boolean enabled, ResponseListener<Object> listener);
}
