// Stand-in for ConnectSDK's ServiceSubscription (ConnectSDK is not served): a running subscription;
// unsubscribe() stops it.
package com.connectsdk.service.command;

public interface ServiceSubscription<T> {
    void unsubscribe();
}
