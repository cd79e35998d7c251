/*
 * Stores a newly received Google token and restarts photo loading. It saves the access token and
 * an expiry time in the PreferenceStore singleton, clears the photos page token, then calls
 * loadPhotos(false).
 */
package app.tvremote.viewmodels;

import android.os.SystemClock;

import solmenia.app.tvremote.models.GGToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.media.PreferenceStore;

public final class SaveTokenHandler extends Lambda implements Function1 {
    public final PhotosViewModel viewModel;

    public SaveTokenHandler(PhotosViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GGToken it = (GGToken) obj;
        // Creates the singleton on first use; the same lazy creation is repeated before the second
        // write.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        PreferenceStore preferenceStore = PreferenceStore.instance;
        String access_token = it.getAccess_token();
        preferenceStore.put(access_token, "google_access_token");
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        PreferenceStore expiryStore = PreferenceStore.instance;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The expiry is in elapsed-realtime milliseconds. For example, expires_in 3600 at an
        // uptime of 10,000 ms stores 3,610,000. The 1000L makes the product a long, and this clock
        // restarts at reboot.
        expiryStore.put((it.getExpires_in() * 1000L) + elapsedRealtime, "google_token_expired");
        // The page token is cleared before loadPhotos runs, so no token from an earlier load is
        // carried into it.
        this.viewModel.nextPageToken = null;
        this.viewModel.loadPhotos(false);
        return Unit.INSTANCE;
    }
}
