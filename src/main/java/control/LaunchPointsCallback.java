/*
 * Receives the result of a ConnectSDK app list request. On success each AppInfo becomes an LGApp
 * with its id and name, and null and false for the other two fields. The list is stored in the
 * static RemoteCommands.apps before onResponse receives it.
 */
package control;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.List;

import app.remote.control.RemoteCommands;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import solmenia.app.tvremote.models.LGApp;

/**
 * Turns the webOS launch points into LGApps, keeps them in RemoteCommands.apps and hands them on;
 * an error hands on an empty list.
 */
public final class LaunchPointsCallback implements Launcher.AppListListener {
    public final Function1<List<LGApp>, ?> onResponse;

    public LaunchPointsCallback(Function1<List<LGApp>, ?> onResponse) {
        this.onResponse = onResponse;
    }

    @Override
    public void onSuccess(List<AppInfo> launchPoints) {
        List<LGApp> apps = new ArrayList<>();
        for (AppInfo info : launchPoints) {
            apps.add(new LGApp(info.getId(), info.getName(), null, false));
        }
        RemoteCommands.apps = apps;
        onResponse.invoke(apps);
    }

    @Override
    public void onError(ServiceCommandError error) {
        // An error leaves RemoteCommands.apps as it was; only the callback sees an empty list.
        onResponse.invoke(CollectionsKt.emptyList());
    }
}
