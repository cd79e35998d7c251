// Stand-in for ConnectSDK's ExternalInputInfo (ConnectSDK is not served): one input source of a TV.
package com.connectsdk.core;

public class ExternalInputInfo {
    private final String id;
    private final String name;

    public ExternalInputInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
