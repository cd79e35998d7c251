package solmenia.app.tvremote.models;

import java.util.ArrayList;

/**
 * Holds a list of Fire TV apps.
 */
public final class FireTVAppsData {
    private final ArrayList<FireTVApp> apps;

    /**
     * The list is kept and returned as passed, so changes are shared with the caller.
     */
    public FireTVAppsData(ArrayList<FireTVApp> apps) {
        this.apps = apps;
    }

    public final ArrayList<FireTVApp> getApps() {
        return this.apps;
    }
}
