// Stand-in for ConnectSDK's ServiceCommandError (ConnectSDK is not served): a failed call to a device or a failed
// search; the code is the HTTP status of the device's answer, or 0 when the device could not be reached.
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    private final int code;

    public ServiceCommandError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
