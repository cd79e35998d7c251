package solmenia.app.tvremote.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmenia.app.tvremote.online.OnlineSteps.current;
import static solmenia.app.tvremote.online.OnlineSteps.idle;
import static solmenia.app.tvremote.online.OnlineSteps.waitFor;
import static solmenia.app.tvremote.online.OnlineSteps.startOnCastsTab;

import android.os.Looper;
import android.os.SystemClock;
import androidx.appcompat.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import org.robolectric.shadows.ShadowActivity;

import app.cast.CastManager;
import app.media.PreferenceStore;
import app.tvremote.viewmodels.ImageSearchViewModel;
import app.tvremote.viewmodels.YouTubeSearchViewModel;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.GGPhotoItem;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.ui.activities.SlidePhotoActivity;
import solmenia.app.tvremote.ui.fragments.googledrive.GoogleDriveFragment;
import solmenia.app.tvremote.ui.fragments.googlephotos.GooglePhotosFragment;
import solmenia.app.tvremote.ui.fragments.youtube.YouTubeFragment;
import standin.web.GoogleOAuthServer;
import standin.web.PhotosLibraryServer;
import standin.web.YouTubeServer;
import solmenia.app.tvremote.models.GGImageItem;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.casts.CastsFragment;
import solmenia.app.tvremote.ui.fragments.imageonline.ImageOnlineFragment;
import standin.web.CustomSearchServer;
import standin.web.RecordedRequest;

/** Online media reached from the casts tab: image search, Google Drive, Google Photos and YouTube. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OnlineMediaTest {
    private CustomSearchServer search;
    private GoogleOAuthServer oauth;
    private YouTubeServer youtube;
    private PhotosLibraryServer photos;

    @Before
    public void startServers() throws Exception {
        search = new CustomSearchServer(0);
        oauth = new GoogleOAuthServer(0);
        youtube = new YouTubeServer(0);
        search.join(oauth);
        search.join(youtube);
        search.start();
        photos = new PhotosLibraryServer(0, oauth);
        photos.start();
        // The base URLs go out through system properties rather than constructor arguments, so
        // they must be cleared after each test or the next test would start with stale addresses.
        System.setProperty("googleapis.url", search.getBaseUrl());
        System.setProperty("photoslibrary.url", photos.getBaseUrl());
    }

    @After
    public void stopServers() {
        search.stop();
        photos.stop();
        // connectedDevice is static, so a device set by one test would otherwise still be
        // connected when the next test starts.
        CastManager.connectedDevice = null;
        System.clearProperty("googleapis.url");
        System.clearProperty("photoslibrary.url");
    }

    @Test
    public void imageSearchListsResultsPageByPageAndTapCastsFromThatItem() {
        // Thirty numbered "cat" results give the search more than one request's worth of data.
        for (int i = 1; i <= 30; i++) {
            // cat 6 links to the same picture as cat 5
            search.addResult("cat " + i, "http://127.0.0.1:1/cat" + (i == 6 ? 5 : i) + ".jpg", "http://127.0.0.1:1/t" + i + ".jpg");
        }
        // A single "dog" result lets the second query show that a new search replaces the list
        // instead of appending to it.
        search.addResult("dog", "http://127.0.0.1:1/dog.jpg", "http://127.0.0.1:1/dog-t.jpg");
        MainActivity main = startOnCastsTab();
        CastsFragment casts = (CastsFragment) current(main);
        casts.binding.numberButton4.performClick();
        idle();
        // Advances the paused looper's clock by 600 ms so tasks posted with a delay after the
        // button click run before the shown fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        ImageOnlineFragment fragment = (ImageOnlineFragment) current(main);
        assertNotNull(fragment.searchItem);
        SearchView searchView = (SearchView) fragment.searchItem.getActionView();
        searchView.setQuery("cat", true);
        waitFor(() -> {
            List<GGImageItem> items = fragment.getViewModel().searchResults.getValue();
            // The wait needs both the count and isLoading false, since results can appear while a
            // follow-up request is still running.
            return items != null && items.size() >= 27 && !fragment.getViewModel().isLoading.getValue();
        });
        List<GGImageItem> items = fragment.getViewModel().searchResults.getValue();
        assertEquals(27, items.size());
        assertEquals("cat 1", items.get(0).getTitle());
        // Index 9 holding "cat 10" shows results keep the server's numeric order across requests
        // and are not sorted as text.
        assertEquals("cat 10", items.get(9).getTitle());
        List<RecordedRequest> requests = search.getRequests();
        assertEquals("cat", requests.get(0).param("q"));
        // The first request asks for 9 results and the second starts at 10, so the list is built
        // from several requests.
        assertEquals("9", requests.get(0).param("num"));
        assertEquals("10", requests.get(1).param("start"));
        RecyclerView list = fragment.binding.recyclerView;
        assertEquals(27, list.getAdapter().getItemCount());

        // A device must be connected before the tap; the checks below expect the tap to record
        // media and start the slideshow.
        CastManager.connectedDevice = new ConnectableDevice("tv", "127.0.0.1", "TV", "LG", "webOS");
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        idle();
        // The whole result list, not just the tapped item, goes into recentMediaItems, so position
        // 4 in the list is position 4 there and maps to cat 5.
        assertEquals(27, MainActivity.recentMediaItems.size());
        assertEquals("http://127.0.0.1:1/cat5.jpg", MainActivity.recentMediaItems.get(4).getPath());
        Intent slide = shadowOf(main).getNextStartedActivity();
        assertEquals(SlidePhotoActivity.class.getName(), slide.getComponent().getClassName());
        // The slideshow opens at the tapped position, 4, inside that shared list.
        assertEquals(4, slide.getIntExtra("position", -1));

        searchView.setQuery("dog", true);
        waitFor(() -> fragment.getViewModel().searchResults.getValue().size() == 1 && !fragment.getViewModel().isLoading.getValue());
        assertEquals("dog", fragment.getViewModel().searchResults.getValue().get(0).getTitle());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void imageSearchStopsAtTheHundredthResult() {
        // 120 results, more than the 100 the search is expected to stop at.
        for (int i = 1; i <= 120; i++) {
            search.addResult("cat " + i, "http://127.0.0.1:1/cat" + i + ".jpg", "http://127.0.0.1:1/t" + i + ".jpg");
        }
        // Uses the view model directly, without any screen, so the paging rule is checked on its
        // own.
        ImageSearchViewModel model = new ImageSearchViewModel();
        model.searchImages("cat", false);
        waitFor(() -> model.searchResults.getValue().size() >= 27 && !model.isLoading.getValue());
        // Each round asks for the next page and waits until the list grows; if the model stopped
        // short of 100, the wait would time out.
        while (model.searchResults.getValue().size() < 100) {
            int before = model.searchResults.getValue().size();
            model.searchImages("cat", true);
            waitFor(() -> model.searchResults.getValue().size() > before);
        }
        assertEquals(100, model.searchResults.getValue().size());
        List<RecordedRequest> requests = search.getRequests();
        // The last request asks for just 1 result, which tops the list up to exactly 100 rather
        // than going past it.
        assertEquals("1", requests.get(requests.size() - 1).param("num"));
        model.searchImages("cat", true);
        idle();
        // A further load-more after reaching 100 must send no request at all.
        assertEquals(requests.size(), search.getRequests().size());
    }

    /**
     * Buttons 2, 3 and 4 map to their own views; any other number falls through to button 9.
     */
    private static void openFromCasts(MainActivity main, int button) {
        CastsFragment casts = (CastsFragment) current(main);
        View view = button == 2 ? casts.binding.numberButton2 : button == 3 ? casts.binding.numberButton3
                : button == 4 ? casts.binding.numberButton4 : casts.binding.numberButton9;
        view.performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /**
     * A null account gives an empty result intent with no account or status extras, which is how
     * these tests stand for a failed sign-in.
     */
    private static Intent signInResult(GoogleSignInAccount account) {
        Intent data = new Intent();
        if (account != null) {
            data.putExtra("googleSignInAccount", account);
            data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        }
        return data;
    }

    /** Runs with the start command's settings (pom.xml's keys.clientId): Drive opens instead of crashing. */
    @Test
    public void driveWithNoAccountAsksToSignInAndAFailedSignInKeepsTheButton() {
        MainActivity main = startOnCastsTab();
        openFromCasts(main, 2);
        GoogleDriveFragment fragment = (GoogleDriveFragment) current(main);
        // With no signed-in account, opening Drive launches the sign-in activity at once.
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(signIn);
        assertEquals(View.VISIBLE, fragment.binding.signInButton.getVisibility());
        // RESULT_OK with no account in the data must still count as a failed sign-in: signedIn
        // becomes false, the button stays, and no folder path is loaded.
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, signInResult(null));
        idle();
        assertEquals(Boolean.FALSE, fragment.getViewModel().signedIn.getValue());
        assertEquals(View.VISIBLE, fragment.binding.signInButton.getVisibility());
        assertTrue(fragment.getViewModel().pathIds.isEmpty());
    }

    @Test
    public void photosSignInTradesTheCodeListsTwoPagesAndTapCastsThePhoto() {
        // Thirty photos fill a first page of 25 and leave 5 for the second.
        for (int i = 1; i <= 30; i++) {
            photos.addItem("p" + i, "http://127.0.0.1:1/lh/p" + i, "photo" + i + ".jpg", "image/jpeg");
        }
        MainActivity main = startOnCastsTab();
        // Stores the server auth code that the app later exchanges with the OAuth server, as
        // checked against the request's code parameter below.
        PreferenceStore.instance.put("4/code-from-sign-in", "google_server_auth_code");
        openFromCasts(main, 3);
        GooglePhotosFragment fragment = (GooglePhotosFragment) current(main);
        assertEquals(View.VISIBLE, fragment.binding.signInButton.getVisibility());
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(signIn);
        // The account only asks for the Photos read-only scope; it has not been granted it.
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account("viewer@example.com", "com.google"))
                .requestExtraScopes(new Scope("https://www.googleapis.com/auth/photoslibrary.readonly"));
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, signInResult(account));
        idle();
        // the account lacks the granted Photos scope: the consent screen is asked for, and its
        // account goes to the view model's sign-in handler
        assertNotNull(shadowOf(main).getNextStartedActivityForResult());
        // The consent screen's result is not simulated, so the account is handed straight to the
        // view model's sign-in handler.
        fragment.getViewModel().onSignedIn(main, account);
        waitFor(() -> fragment.getViewModel().photos.getValue() != null
                && fragment.getViewModel().photos.getValue().size() == 25);
        assertEquals("4/code-from-sign-in", oauth.getRequests().get(0).param("code"));
        String token = PreferenceStore.instance.get(String.class, "google_access_token");
        assertTrue(oauth.isValid(token));
        // The expiry is compared with SystemClock.elapsedRealtime, so it is stored on that clock
        // and not on wall-clock time.
        long expiry = PreferenceStore.instance.get(long.class, "google_token_expired");
        assertTrue(expiry > SystemClock.elapsedRealtime());
        assertEquals(View.GONE, fragment.binding.signInButton.getVisibility());

        // Calls the scroll listener's load-more hook directly instead of scrolling the list.
        fragment.scrollListener.loadMoreListener.onLoadMore();
        waitFor(() -> fragment.getViewModel().photos.getValue().size() == 30);
        List<GGPhotoItem> items = fragment.getViewModel().photos.getValue();
        assertEquals("p26", items.get(25).getId());

        CastManager.connectedDevice = new ConnectableDevice("tv", "127.0.0.1", "TV", "LG", "webOS");
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        // The cast path is the photo's base URL with "=w2048-h1024" appended.
        assertEquals("http://127.0.0.1:1/lh/p3=w2048-h1024", MainActivity.recentMediaItems.get(2).getPath());
        Intent slide = shadowOf(main).getNextStartedActivity();
        assertEquals(SlidePhotoActivity.class.getName(), slide.getComponent().getClassName());
        assertEquals(2, slide.getIntExtra("position", -1));
    }
}
