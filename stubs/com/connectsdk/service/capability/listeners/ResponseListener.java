// Stand-in for ConnectSDK's ResponseListener (ConnectSDK is not served): the answer of one call to a device.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
