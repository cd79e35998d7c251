package remote.client;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.event.AppsLoadedEvent;
import solmenia.app.tvremote.models.FireTVApp;

/**
 * The apps installed on the TV, read from the shell's "pm list packages" output.
 */
public final class ShellOutputHandler {
    public static ArrayList<FireTVApp> apps = new ArrayList<>();

    public static void loadApps() {
        RemoteClientHolder.sendCommand("pm list packages -3");
    }

    /** Adds each "package:<name>" line of the output that is not listed yet. */
    public static void handlePackages(String output) {
        for (String line : output.split("\n")) {
            line = line.trim();
            if (!line.startsWith("package:")) {
                continue;
            }
            String packageName = line.substring("package:".length());
            boolean known = false;
            for (FireTVApp app : apps) {
                if (app.getPackageName().equals(packageName)) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                apps.add(new FireTVApp(packageName, packageName, null, false));
            }
        }
        EventBus.getDefault().post(new AppsLoadedEvent());
    }

    /** The launch command came back in the output: the buffer is cleared so it is not seen again. */
    public static void handleActivityStart() {
        RemoteClient client = RemoteClientHolder.client;
        if (client != null) {
            client.buffer = "";
        }
    }
}
