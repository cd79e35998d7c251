// Stands in for com.google.anymote.common.RemoteConfig (Android TV remote protocol, no artifact):
// the device information this remote announces when the TV asks it to configure.
package com.google.anymote.common;

import com.google.polo.wire.ProtoMessage;

public final class RemoteConfig {
    private final String model;
    private final String vendor;
    private final int unknown1;
    private final String unknown2;
    private final String packageName;
    private final String appVersion;

    public RemoteConfig(String model, String vendor, int unknown1, String unknown2, String packageName, String appVersion) {
        this.model = model;
        this.vendor = vendor;
        this.unknown1 = unknown1;
        this.unknown2 = unknown2;
        this.packageName = packageName;
        this.appVersion = appVersion;
    }

    /** The RemoteDeviceInfo message. */
    ProtoMessage toMessage() {
        ProtoMessage message = new ProtoMessage();
        putIfSet(message, 1, model);
        putIfSet(message, 2, vendor);
        message.put(3, unknown1);
        putIfSet(message, 4, unknown2);
        putIfSet(message, 5, packageName);
        putIfSet(message, 6, appVersion);
        return message;
    }

    private static void putIfSet(ProtoMessage message, int field, String value) {
        if (value != null) {
            message.put(field, value);
        }
    }
}
