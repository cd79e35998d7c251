// Stand-in for ConnectSDK's MouseControl capability (ConnectSDK is not served): the TV's pointer.
package com.connectsdk.service.capability;

public interface MouseControl {
    void move(double dx, double dy);

    void scroll(double dx, double dy);

    void click();
}
