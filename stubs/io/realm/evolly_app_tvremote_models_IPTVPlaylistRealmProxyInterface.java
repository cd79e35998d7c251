// Stand-in for the accessor interface that Realm's annotation processor generates for the app's
// IPTVPlaylist model (io.realm:realm-android-library).
package io.realm;

import java.util.Date;

public interface evolly_app_tvremote_models_IPTVPlaylistRealmProxyInterface {
    Date realmGet$created();

    String realmGet$id();

    String realmGet$name();

    String realmGet$url();

    void realmSet$created(Date created);

    void realmSet$id(String id);

    void realmSet$name(String name);

    void realmSet$url(String url);
}
