/*
 * Drives the Google Drive screen and the Drive and Photos logout under Robolectric with a paused
 * main looper, against local OAuth, Drive and Photos Library servers. Before each test a temporary
 * folder tree is written (a Holiday folder with beach.jpg, a 2.5 MB clip.mp4, notes.txt and
 * song.mp3), DriveServer serves it, and system properties point the app's API base URLs at the
 * local servers. Each test starts on the casts tab and calls openDriveSignedIn, which opens Drive,
 * adds the account to AccountManager (with a Drive token or without) and answers the sign-in
 * screen. It then waits through listed for the view model's items before clicking, pressing back
 * or downloading.
 */
package solmenia.app.tvremote.online;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmenia.app.tvremote.online.OnlineSteps.current;
import static solmenia.app.tvremote.online.OnlineSteps.idle;
import static solmenia.app.tvremote.online.OnlineSteps.waitFor;
import static solmenia.app.tvremote.online.OnlineSteps.startOnCastsTab;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.WebOSTVService;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.cast.CastManager;
import app.media.PreferenceStore;
import app.tvremote.viewmodels.GoogleDriveViewModel;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.GoogleDriveItem;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.casts.CastsFragment;
import solmenia.app.tvremote.ui.fragments.googledrive.GoogleDriveFragment;
import solmenia.app.tvremote.ui.fragments.googlephotos.GooglePhotosFragment;
import standin.ConnectSdkTv;
import standin.web.CustomSearchServer;
import standin.web.DriveServer;
import standin.web.GoogleOAuthServer;
import standin.web.PhotosLibraryServer;
import standin.web.RecordedRequest;

/** Google Drive from the casts tab (sign in, folders, download and cast) and signing out of Drive and Photos. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GoogleDriveTest {
    /**
     * The Drive token is stored under "oauth2:" plus this scope, and both scopes are granted in
     * the signed-in account.
     */
    private static final String DRIVE_SCOPE = "https://www.googleapis.com/auth/drive.readonly";
    private static final String PHOTOS_SCOPE = "https://www.googleapis.com/auth/photoslibrary.readonly";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Its name is the title the logout dialogs must show.
     */
    private final Account account = new Account("viewer@example.com", "com.google");
    private GoogleOAuthServer oauth;
    private DriveServer drive;
    private PhotosLibraryServer photos;
    private ConnectSdkTv tv;
    /**
     * Kept so the downloaded and cached bytes can be compared with what was written.
     */
    private byte[] clip;

    @Before
    public void startServers() throws Exception {
        File holiday = folder.newFolder("Holiday");
        // beach.jpg starts with FF D8, the JPEG start bytes.
        Files.write(new File(holiday, "beach.jpg").toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2});
        // Fills 2,500,000 bytes with i*31 cut to a byte (i = 9 gives 279, which is 0x17), so the
        // 1,000,000-byte chunks differ and a wrongly joined download fails the compare.
        clip = new byte[2_500_000];
        for (int i = 0; i < clip.length; i++) {
            clip[i] = (byte) (i * 31);
        }
        Files.write(folder.newFile("clip.mp4").toPath(), clip);
        // notes.txt is not media, and the listing query leaves it out, which is why the root lists
        // 3 items.
        Files.write(folder.newFile("notes.txt").toPath(), "not media".getBytes());
        Files.write(folder.newFile("song.mp3").toPath(), new byte[] {1, 2, 3});
        oauth = new GoogleOAuthServer(0);
        drive = new DriveServer(0, oauth, folder.getRoot());
        drive.join(oauth);
        drive.start();
        photos = new PhotosLibraryServer(0, oauth);
        photos.start();
        // Points the app's Drive and Photos clients at the local servers; stopServers clears both
        // properties again.
        System.setProperty("googleapis.url", drive.getBaseUrl());
        System.setProperty("photoslibrary.url", photos.getBaseUrl());
    }

    @After
    public void stopServers() {
        drive.stop();
        photos.stop();
        if (tv != null) {
            tv.stop();
        }
        // mediaServer is static, so one that a cast started would otherwise keep running into the
        // next test.
        if (CastManager.mediaServer != null) {
            CastManager.mediaServer.stop();
        }
        CastManager.connectedDevice = null;
        System.clearProperty("googleapis.url");
        System.clearProperty("photoslibrary.url");
    }

    private static void open(MainActivity main, View button) {
        button.performClick();
        idle();
        // Advances the paused main looper 600 ms so delayed work posted by the click runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /** The account on the device, holding a token for the Drive scope when withToken. */
    private void onDevice(boolean withToken) {
        AccountManager manager = AccountManager.get(RuntimeEnvironment.getApplication());
        shadowOf(manager).addAccount(account);
        if (withToken) {
            // The token comes from the OAuth server, so the Drive server accepts it as a Bearer
            // token.
            manager.setAuthToken(account, "oauth2:" + DRIVE_SCOPE, oauth.issueToken());
        }
    }

    /** The account as the sign-in screen returns it, with the scopes granted (zaa: the library's own factory). */
    private GoogleSignInAccount signedInAccount() {
        // The expiry, in seconds, is one hour from now.
        return GoogleSignInAccount.zaa("1234567890", null, account.name, "Viewer", "Viewer", null, null,
                System.currentTimeMillis() / 1000 + 3600, "1234567890",
                new HashSet<>(List.of(new Scope(DRIVE_SCOPE), new Scope(PHOTOS_SCOPE))));
    }

    /** Answers the sign-in screen with the account; its server auth code was kept by an earlier sign-in. */
    private static void signIn(MainActivity main, GoogleSignInAccount account) {
        // Stores the server auth code under the key google_server_auth_code, with the value first
        // and the key second.
        PreferenceStore.instance.put("4/code-from-sign-in", "google_server_auth_code");
        // A sign-in request must already be pending; its result is answered with the account and a
        // success status.
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(signIn);
        Intent data = new Intent();
        data.putExtra("googleSignInAccount", account);
        data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, data);
        idle();
    }

    private static List<String> names(GoogleDriveViewModel model) {
        List<String> names = new ArrayList<>();
        // Gives the item names in the view model's list order.
        for (GoogleDriveItem item : model.items.getValue()) {
            names.add(item.getName());
        }
        return names;
    }

    private static void listed(GoogleDriveViewModel model, int count) {
        // Advances the looper 250 ms, then waits until loading has ended and the list holds
        // exactly count items.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        waitFor(() -> !model.isLoading.getValue() && model.items.getValue() != null
                && model.items.getValue().size() == count);
    }

    private static void pressBack(MainActivity main) {
        // Back is sent as a down and an up event, as a key press would be.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Opens Drive from the casts tab and signs in with the account on the device (with a Drive token when withToken). */
    private GoogleDriveFragment openDriveSignedIn(MainActivity main, boolean withToken) {
        // numberButton2 on the casts screen opens Drive. The account goes on the device after that
        // and before the sign-in result comes back.
        open(main, ((CastsFragment) current(main)).binding.numberButton2);
        onDevice(withToken);
        signIn(main, signedInAccount());
        return (GoogleDriveFragment) current(main);
    }

    @Test
    public void signedInDriveListsMediaAndFoldersGoesIntoAFolderAndBackOut() {
        MainActivity main = startOnCastsTab();
        GoogleDriveFragment fragment = openDriveSignedIn(main, true);
        GoogleDriveViewModel model = fragment.getViewModel();
        listed(model, 3);
        // The folder comes first, then the media files; notes.txt is filtered out.
        assertEquals(List.of("Holiday", "clip.mp4", "song.mp3"), names(model));
        assertEquals(View.GONE, fragment.binding.signInButton.getVisibility());
        assertEquals(3, fragment.binding.recyclerView.getAdapter().getItemCount());
        RecordedRequest list = drive.getRequests().get(0);
        // The first request is the root listing, made with the device token as Bearer.
        assertTrue(list.header("Authorization").startsWith("Bearer ya29."));
        assertEquals("'root' in parents and trashed = false and (mimeType contains 'image/' or mimeType contains"
                + " 'video/' or mimeType contains 'audio/' or mimeType contains '.folder')", list.param("q"));

        // Position 0 is the Holiday folder; opening it lists its content and sets its name as the
        // title.
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        listed(model, 1);
        assertEquals("Holiday", String.valueOf(main.getSupportActionBar().getTitle()));
        assertEquals(List.of("beach.jpg"), names(model));
        // pathIds is the stack of open folder ids, with root at the bottom.
        assertEquals(List.of("root", "f1"), model.pathIds);

        // The first back pops the folder and stays on Drive; the second leaves for the casts tab.
        pressBack(main);
        listed(model, 3);
        assertEquals(List.of("root"), model.pathIds);
        assertEquals(main.getString(R.string.menu_google_drive), String.valueOf(main.getSupportActionBar().getTitle()));
        assertTrue(current(main) instanceof GoogleDriveFragment);

        pressBack(main);
        assertTrue(current(main) instanceof CastsFragment);
    }

    @Test
    public void tapOnAVideoDownloadsItInChunksWithProgressAndCastsIt() throws Exception {
        // The webOS device is connected before the activity starts, so a tap on a video casts it
        // there.
        tv = new ConnectSdkTv("webOS TV", "Living room", 0, 0).start();
        ConnectableDevice device = new ConnectableDevice("tv", "127.0.0.1", "Living room", "LG", "webOS TV");
        device.addService(new WebOSTVService("127.0.0.1", tv.getHttpPort()));
        CastManager.connectedDevice = device;
        MainActivity main = startOnCastsTab();
        GoogleDriveFragment fragment = openDriveSignedIn(main, true);
        GoogleDriveViewModel model = fragment.getViewModel();
        listed(model, 3);
        List<Double> progress = new ArrayList<>();
        model.progress.observeForever(progress::add);

        // Position 1 is clip.mp4. The progress HUD shows at once, before any chunk arrives.
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(fragment.progressHUD.isShowing());
        waitFor(() -> tv.mediaBytes != null);
        idle();
        assertArrayEquals(clip, tv.mediaBytes);
        assertEquals("video/mp4", tv.mediaMime);
        // The download is cached as the item's id plus .mp4 in the cache directory, and the TV is
        // sent a URL ending in that path.
        File cached = new File(main.getCacheDir(), model.items.getValue().get(1).getId() + ".mp4");
        assertArrayEquals(clip, Files.readAllBytes(cached.toPath()));
        assertTrue(tv.mediaUrl.endsWith(cached.getPath()));
        List<String> ranges = new ArrayList<>();
        for (RecordedRequest request : drive.getRequests()) {
            if ("media".equals(request.param("alt"))) {
                ranges.add(request.header("Range"));
            }
        }
        // Ranges are 1,000,000 bytes each. The third asks up to 2,999,999 although the file ends
        // at byte 2,499,999.
        assertEquals(List.of("bytes=0-999999", "bytes=1000000-1999999", "bytes=2000000-2999999"), ranges);
        // the initial 0, then one value per chunk before the last, read when the main thread gets to it
        assertEquals(3, progress.size());
        // After the first chunk, progress is 1,000,000 / 2,500,000 = 0.4.
        assertTrue(progress.get(1) >= 0.4 && progress.get(2) >= progress.get(1) && progress.get(2) <= 1.0);
        assertFalse(model.isRefreshing.getValue());
        assertFalse(fragment.progressHUD.isShowing());
    }

    @Test
    public void aFolderOfMoreThanOnePageIsListedWhole() {
        for (int i = 1; i <= 120; i++) {
            // Adds 120 image files to the root, for 123 items in all.
            drive.addFile("p" + i, String.format("photo%03d.jpg", i), "image/jpeg", "root", new byte[] {1});
        }
        MainActivity main = startOnCastsTab();
        GoogleDriveFragment fragment = openDriveSignedIn(main, true);
        GoogleDriveViewModel model = fragment.getViewModel();
        listed(model, 123);
        List<RecordedRequest> requests = drive.getRequests();
        // Two list requests: the first without a page token, the second with the token the first
        // page returned.
        assertEquals(2, requests.size());
        assertNull(requests.get(0).param("pageToken"));
        assertNotNull(requests.get(1).param("pageToken"));
        List<String> names = names(model);
        // The order is Holiday, clip.mp4, then photo001 at index 2, so photoN sits at N+1:
        // photo098 at 99, photo099 at 100 and song.mp3 last at 122.
        assertEquals("photo098.jpg", names.get(99));
        assertEquals("photo099.jpg", names.get(100));
        assertEquals("song.mp3", names.get(122));
    }

    @Test
    public void withoutADeviceTokenTheListStaysEmptyAndNothingReachesDrive() {
        MainActivity main = startOnCastsTab();
        GoogleDriveFragment fragment = openDriveSignedIn(main, false);
        GoogleDriveViewModel model = fragment.getViewModel();
        listed(model, 0);
        // Without a device token the screen still counts as signed in, but it lists nothing and
        // sends no request to Drive.
        assertTrue(model.signedIn.getValue());
        assertTrue(model.isEmpty.getValue());
        assertTrue(drive.getRequests().isEmpty());
    }

    @Test
    public void logoutMenuAsksThenSignsOutOfDriveAndOfPhotos() {
        MainActivity main = startOnCastsTab();
        GoogleDriveFragment fragment = openDriveSignedIn(main, true);
        GoogleDriveViewModel model = fragment.getViewModel();
        listed(model, 3);

        shadowOf(main).clickMenuItem(R.id.menu_logout);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("viewer@example.com", String.valueOf(shadowOf(confirm).getTitle()));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        // Confirming clears the signed-in flag, the folder path, the items and the stored server
        // auth code, and shows the sign-in button again.
        assertFalse(model.signedIn.getValue());
        assertTrue(model.pathIds.isEmpty());
        assertTrue(model.items.getValue().isEmpty());
        assertEquals(View.VISIBLE, fragment.binding.signInButton.getVisibility());
        assertEquals("", PreferenceStore.instance.get(String.class, "google_server_auth_code"));

        pressBack(main);
        // numberButton3 opens Photos, where a new sign-in leaves an access token that the OAuth
        // server accepts.
        open(main, ((CastsFragment) current(main)).binding.numberButton3);
        GooglePhotosFragment photosFragment = (GooglePhotosFragment) current(main);
        signIn(main, signedInAccount());
        waitFor(() -> Boolean.FALSE.equals(photosFragment.getViewModel().loading.getValue()));
        assertTrue(photosFragment.getViewModel().signedIn.getValue());
        assertTrue(oauth.isValid(PreferenceStore.instance.get(String.class, "google_access_token")));

        shadowOf(main).clickMenuItem(R.id.menu_logout);
        AlertDialog photosConfirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("viewer@example.com", String.valueOf(shadowOf(photosConfirm).getTitle()));
        photosConfirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(photosFragment.getViewModel().signedIn.getValue());
        // Photos logout clears the stored access token to an empty string and the expiry to 0.
        assertEquals("", PreferenceStore.instance.get(String.class, "google_access_token"));
        assertEquals(0L, (long) PreferenceStore.instance.get(long.class, "google_token_expired"));
        assertEquals(View.VISIBLE, photosFragment.binding.signInButton.getVisibility());
    }
}
