/*
 * Signs the user out locally and ignores its argument. It overwrites the stored auth code and
 * access token with empty strings and the token expiry with 0, through the PreferenceStore
 * singleton, which it creates if absent. It then sets the view model's connected, signed-in,
 * loading and empty flags to false. Finally it replaces the item list with a new empty list and
 * clears both path collections.
 */
package app.tvremote.viewmodels;

import java.util.ArrayList;

import app.media.PreferenceStore;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SignOutHandler extends Lambda implements Function1 {
    public final GoogleDriveViewModel this$0;

    public SignOutHandler(GoogleDriveViewModel $receiver) {
        super(1);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke(Object p1) {
        // The stored Google credentials are cleared one by one.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        PreferenceStore preferenceStore = PreferenceStore.instance;
        if (preferenceStore != null) {
            // Calls pass the value first and the key second, so this stores an empty string under
            // google_server_auth_code.
            preferenceStore.put("", "google_server_auth_code");
        }
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        PreferenceStore preferenceStore2 = PreferenceStore.instance;
        if (preferenceStore2 != null) {
            preferenceStore2.put("", "google_access_token");
        }
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        PreferenceStore preferenceStore3 = PreferenceStore.instance;
        if (preferenceStore3 != null) {
            // An expiry of 0 is stored as a Long, matching the type the other branch of
            // PreferenceStore.put receives here.
            preferenceStore3.put(0L, "google_token_expired");
        }
        this.this$0.isConnected.setValue(Boolean.FALSE);
        this.this$0.signedIn.setValue(Boolean.FALSE);
        this.this$0.isLoading.setValue(Boolean.FALSE);
        this.this$0.isEmpty.setValue(Boolean.FALSE);
        // A new list is set rather than clearing the old one, so observers receive a fresh value.
        this.this$0.items.setValue(new ArrayList<>());
        // The id and name paths are cleared together, so neither keeps entries the other has
        // dropped.
        this.this$0.pathIds.clear();
        this.this$0.pathNames.clear();
        return Unit.INSTANCE;
    }
}
