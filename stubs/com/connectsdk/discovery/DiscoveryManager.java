// Stand-in for ConnectSDK's DiscoveryManager (ConnectSDK is not served). start() sends an SSDP M-SEARCH over UDP
// to searchHost on each of searchPorts (system properties connectsdk.searchHost / connectsdk.searchPort, the latter
// a list of ports and ranges such as "1900-1903,1910", so that every TV stand-in on its own port is found in one
// search; runs and tests use 127.0.0.1) every 5 seconds and makes a device of each answer: LOCATION gives the service's address and port, ST
// the service name ("webOS TV" and "Roku" get their service classes), the uuid of USN the device, and
// X-FRIENDLY-NAME, X-MANUFACTURER and X-MODEL-NAME its names. A device that does not answer a search is removed.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.command.ServiceCommandError;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    public static String searchHost = System.getProperty("connectsdk.searchHost", "239.255.255.250");
    public static List<Integer> searchPorts = ports(System.getProperty("connectsdk.searchPort", "1900"));

    private static final int SEARCH_INTERVAL = 5000;
    private static DiscoveryManager instance;

    private final Context context;
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    private Thread searchThread;
    private DatagramSocket socket;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new DiscoveryManager(context);
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) throw new IllegalStateException("DiscoveryManager.init(Context) was not called");
        return instance;
    }

    /**
     * A listener added here learns only of devices found or changed after it joins, unlike the
     * library, which first calls onDeviceAdded on it for every device already known.
     */
    public void addListener(DiscoveryManagerListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public Map<String, ConnectableDevice> getCompatibleDevices() {
        synchronized (devices) {
            return new LinkedHashMap<>(devices);
        }
    }

    public synchronized void start() {
        if (searchThread != null) return;
        searchThread = new Thread(this::search, "connectsdk-discovery");
        searchThread.setDaemon(true);
        searchThread.start();
    }

    public synchronized void stop() {
        if (searchThread == null) return;
        searchThread.interrupt();
        searchThread = null;
        if (socket != null) socket.close();
    }

    private void search() {
        Thread thread = Thread.currentThread();
        while (!thread.isInterrupted()) {
            try (DatagramSocket datagramSocket = new DatagramSocket()) {
                synchronized (this) {
                    if (searchThread != thread) return;
                    socket = datagramSocket;
                }
                for (int searchPort : searchPorts) {
                    byte[] request = ("M-SEARCH * HTTP/1.1\r\nHOST: " + searchHost + ":" + searchPort
                            + "\r\nMAN: \"ssdp:discover\"\r\nMX: 1\r\nST: ssdp:all\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                    datagramSocket.send(new DatagramPacket(request, request.length, InetAddress.getByName(searchHost), searchPort));
                }
                Set<String> answered = new HashSet<>();
                long end = System.currentTimeMillis() + SEARCH_INTERVAL;
                byte[] buffer = new byte[4096];
                for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
                    datagramSocket.setSoTimeout((int) left);
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        datagramSocket.receive(packet);
                    } catch (SocketTimeoutException e) {
                        break;
                    }
                    String id = answer(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                    if (id != null) answered.add(id);
                }
                removeAllBut(answered);
            } catch (IOException e) {
                if (thread.isInterrupted()) return;
                ServiceCommandError error = new ServiceCommandError(0, e.toString());
                notifyListeners(listener -> listener.onDiscoveryFailed(this, error));
                try {
                    Thread.sleep(SEARCH_INTERVAL);
                } catch (InterruptedException interrupted) {
                    return;
                }
            }
        }
    }

    /** The ports of a list such as "1900-1903,1910". */
    private static List<Integer> ports(String list) {
        List<Integer> ports = new ArrayList<>();
        for (String item : list.split(",")) {
            String[] range = item.trim().split("-");
            int last = Integer.parseInt(range[range.length - 1].trim());
            for (int port = Integer.parseInt(range[0].trim()); port <= last; port++) ports.add(port);
        }
        return ports;
    }

    private String answer(String text) {
        String[] lines = text.split("\r?\n");
        if (!lines[0].toUpperCase(Locale.ROOT).startsWith("HTTP/1.1 200")) return null;
        Map<String, String> headers = new HashMap<>();
        for (String line : lines) {
            int colon = line.indexOf(':');
            if (colon > 0) headers.put(line.substring(0, colon).trim().toUpperCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        String location = headers.get("LOCATION");
        String serviceName = headers.get("ST");
        String usn = headers.get("USN");
        if (location == null || serviceName == null || usn == null) return null;
        URI uri;
        try {
            uri = URI.create(location);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (uri.getHost() == null) return null;
        String id = usn.contains("::") ? usn.substring(0, usn.indexOf("::")) : usn;
        int port = uri.getPort() == -1 ? 80 : uri.getPort();
        String friendlyName = headers.get("X-FRIENDLY-NAME");
        String manufacturer = headers.get("X-MANUFACTURER");
        String modelName = headers.get("X-MODEL-NAME");
        ConnectableDevice device;
        boolean added = false;
        boolean updated;
        synchronized (devices) {
            device = devices.get(id);
            if (device == null) {
                device = new ConnectableDevice(id, uri.getHost(), friendlyName, manufacturer, modelName);
                devices.put(id, device);
                added = true;
            }
            updated = device.update(friendlyName, manufacturer, modelName);
            if (device.getServiceByName(serviceName) == null) {
                device.addService(service(serviceName, uri.getHost(), port));
                updated = true;
            }
        }
        ConnectableDevice found = device;
        if (added) {
            notifyListeners(listener -> listener.onDeviceAdded(this, found));
        } else if (updated) {
            notifyListeners(listener -> listener.onDeviceUpdated(this, found));
        }
        return id;
    }

    private static DeviceService service(String serviceName, String ipAddress, int port) {
        if (serviceName.equals(WebOSTVService.ID)) return new WebOSTVService(ipAddress, port);
        if (serviceName.equals(RokuService.ID)) return new RokuService(ipAddress, port);
        return new DeviceService(serviceName, ipAddress, port);
    }

    private void removeAllBut(Set<String> answered) {
        List<ConnectableDevice> removed = new ArrayList<>();
        synchronized (devices) {
            for (Map.Entry<String, ConnectableDevice> entry : new LinkedHashMap<>(devices).entrySet()) {
                if (!answered.contains(entry.getKey())) {
                    devices.remove(entry.getKey());
                    removed.add(entry.getValue());
                }
            }
        }
        for (ConnectableDevice device : removed) {
            notifyListeners(listener -> listener.onDeviceRemoved(this, device));
        }
    }

    private interface Event {
        void send(DiscoveryManagerListener listener);
    }

    private void notifyListeners(Event event) {
        Util.runOnUI(() -> {
            for (DiscoveryManagerListener listener : listeners) event.send(listener);
        });
    }
}
