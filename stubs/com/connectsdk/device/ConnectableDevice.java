// Stand-in for ConnectSDK's ConnectableDevice (ConnectSDK is not served): a device found by discovery with its
// services; connecting asks each service's TV (GET /connect, POST /pair: see HttpCommand) and reports to the
// listeners on the main thread. A TV that asks the user to accept on its screen (FIRST_SCREEN) is asked again each
// second until it answers NONE. An event reaches the listeners registered when it happened and not removed since.
package com.connectsdk.device;

import com.connectsdk.core.Util;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.HttpCommand;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class ConnectableDevice {
    private final String id;
    private final String ipAddress;
    private String friendlyName;
    private String manufacturer;
    private String modelName;
    private final List<DeviceService> services = new CopyOnWriteArrayList<>();
    private final List<Registration> listeners = new CopyOnWriteArrayList<>();
    private volatile DeviceService pairingService;
    private volatile Object acceptanceWait;
    private volatile boolean connected;

    public ConnectableDevice(String id, String ipAddress, String friendlyName, String manufacturer, String modelName) {
        this.id = id;
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.manufacturer = manufacturer;
        this.modelName = modelName;
    }

    public String getId() {
        return id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModelName() {
        return modelName;
    }

    public boolean update(String friendlyName, String manufacturer, String modelName) {
        boolean changed = !(String.valueOf(friendlyName).equals(String.valueOf(this.friendlyName))
                && String.valueOf(manufacturer).equals(String.valueOf(this.manufacturer))
                && String.valueOf(modelName).equals(String.valueOf(this.modelName)));
        this.friendlyName = friendlyName;
        this.manufacturer = manufacturer;
        this.modelName = modelName;
        return changed;
    }

    public DeviceService getServiceByName(String serviceName) {
        for (DeviceService service : services) {
            if (service.getServiceName().equals(serviceName)) return service;
        }
        return null;
    }

    /**
     * A second service with a name already present is appended here, so getServiceByName keeps
     * returning the first one; the library keys its services by name, so the newer service
     * replaces the older.
     */
    public void addService(DeviceService service) {
        services.add(service);
    }

    public String getConnectedServiceNames() {
        List<String> names = new ArrayList<>();
        for (DeviceService service : services) names.add(service.getServiceName());
        return String.join(", ", names);
    }

    public <T> T getCapability(Class<T> controllerClass) {
        for (DeviceService service : services) {
            if (controllerClass.isInstance(service)) return controllerClass.cast(service);
        }
        return null;
    }

    public void addListener(ConnectableDeviceListener listener) {
        for (Registration registration : listeners) {
            if (registration.listener == listener) return;
        }
        listeners.add(new Registration(listener));
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.removeIf(registration -> registration.listener == listener);
    }

    /**
     * Here this is a flag, set once connectServices has connected every service and cleared by
     * disconnect; the library instead checks each service's own connection state at the time of
     * the call.
     */
    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        HttpCommand.worker.execute(this::connectServices);
    }

    public void sendPairingKey(String pairingKey) {
        HttpCommand.worker.execute(() -> {
            DeviceService service = pairingService;
            if (service == null) return;
            try {
                service.pair(pairingKey);
                pairingService = null;
                connectServices();
            } catch (ServiceCommandError error) {
                notifyListeners(listener -> listener.onConnectionFailed(this, error));
            }
        });
    }

    public void disconnect() {
        connected = false;
        pairingService = null;
        for (DeviceService service : services) service.disconnect();
        notifyListeners(listener -> listener.onDeviceDisconnected(this));
    }

    private void connectServices() {
        try {
            for (DeviceService service : services) {
                if (service.isConnected()) continue;
                DeviceService.PairingType pairingType = service.connect();
                if (pairingType != DeviceService.PairingType.NONE) {
                    pairingService = service;
                    notifyListeners(listener -> listener.onPairingRequired(this, service, pairingType));
                    if (pairingType == DeviceService.PairingType.FIRST_SCREEN) awaitAcceptance(service, new Object());
                    return;
                }
            }
            connected = true;
            notifyListeners(listener -> listener.onDeviceReady(this));
        } catch (ServiceCommandError error) {
            notifyListeners(listener -> listener.onConnectionFailed(this, error));
        }
    }

    /** Asks the TV again in a second whether the user accepted, while this wait is the device's pairing. */
    private void awaitAcceptance(DeviceService service, Object wait) {
        acceptanceWait = wait;
        HttpCommand.worker.schedule(() -> {
            if (pairingService != service || acceptanceWait != wait) return;
            try {
                if (service.connect() != DeviceService.PairingType.NONE) {
                    awaitAcceptance(service, wait);
                    return;
                }
                pairingService = null;
                connectServices();
            } catch (ServiceCommandError error) {
                pairingService = null;
                notifyListeners(listener -> listener.onConnectionFailed(this, error));
            }
        }, 1, TimeUnit.SECONDS);
    }

    private interface Event {
        void send(ConnectableDeviceListener listener);
    }

    /** One addListener call: a listener removed and added again is a new registration. */
    private static final class Registration {
        final ConnectableDeviceListener listener;

        Registration(ConnectableDeviceListener listener) {
            this.listener = listener;
        }
    }

    private void notifyListeners(Event event) {
        List<Registration> registered = new ArrayList<>(listeners);
        Util.runOnUI(() -> {
            for (Registration registration : registered) {
                if (listeners.contains(registration)) event.send(registration.listener);
            }
        });
    }
}
