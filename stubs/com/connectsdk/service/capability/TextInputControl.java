// Stand-in for ConnectSDK's TextInputControl capability (ConnectSDK is not served): typing on the TV.
package com.connectsdk.service.capability;

public interface TextInputControl {
    void sendText(String text);

    void sendEnter();

    void sendDelete();
}
