package solmenia.app.tvremote.online;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmenia.app.tvremote.online.OnlineSteps.current;
import static solmenia.app.tvremote.online.OnlineSteps.idle;
import static solmenia.app.tvremote.online.OnlineSteps.waitFor;

import android.os.Looper;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.WebOSTVService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.cast.CastManager;
import app.tvremote.viewmodels.YouTubeSearchViewModel;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.YTVideoItem;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.casts.CastsFragment;
import solmenia.app.tvremote.ui.fragments.youtube.YouTubeFragment;
import standin.ConnectSdkTv;
import standin.web.CustomSearchServer;
import standin.web.RecordedRequest;
import standin.web.YouTubeServer;

/** YouTube from the casts tab: search page by page, and a tap plays the video on the TV. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class YouTubeTest {
    private CustomSearchServer googleapis;
    private YouTubeServer youtube;
    private ConnectSdkTv tv;

    @Before
    public void start() throws Exception {
        googleapis = new CustomSearchServer(0);
        youtube = new YouTubeServer(0);
        googleapis.join(youtube);
        googleapis.start();
        youtube.start();
        System.setProperty("googleapis.url", googleapis.getBaseUrl());
        System.setProperty("youtube.url", youtube.getBaseUrl());
        tv = new ConnectSdkTv("webOS TV", "Living room", 0, 0).start();
    }

    @After
    public void stop() {
        // mediaServer is only present once something has been cast, so it is null-checked before
        // stopping.
        if (CastManager.mediaServer != null) CastManager.mediaServer.stop();
        CastManager.connectedDevice = null;
        googleapis.stop();
        youtube.stop();
        tv.stop();
        System.clearProperty("googleapis.url");
        System.clearProperty("youtube.url");
    }

    private static YouTubeFragment openYouTube(MainActivity main) {
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_casts);
        idle();
        Fragment casts = current(main);
        ((CastsFragment) casts).binding.numberButton9.performClick();
        idle();
        // Advances the paused clock by 600 ms so delayed tasks from the click run before the shown
        // fragment is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return (YouTubeFragment) current(main);
    }

    private static void submit(YouTubeFragment fragment, String query) {
        ((SearchView) fragment.searchItem.getActionView()).setQuery(query, true);
    }

    private static List<YTVideoItem> results(YouTubeFragment fragment) {
        return fragment.getViewModel().searchResults.getValue();
    }

    private void connectTv() {
        ConnectableDevice device = new ConnectableDevice("tv", "127.0.0.1", "Living room", "LG", "webOS TV");
        device.addService(new WebOSTVService("127.0.0.1", tv.getHttpPort()));
        CastManager.connectedDevice = device;
    }

    @Test
    public void tapPlaysTheVideoOnTheTv() {
        // A counting byte pattern, so the exact comparison with the TV's bytes shows the stream
        // arrived whole and in order.
        byte[] hd = new byte[4000];
        for (int i = 0; i < hd.length; i++) {
            hd[i] = (byte) i;
        }
        youtube.addVideo("cat00000001", "cat on a piano", "Cats", "http://127.0.0.1:1/c1.jpg");
        youtube.addVideo("cat00000002", "cat in a box", "Cats", "http://127.0.0.1:1/c2.jpg");
        // Two streams for the same video, itag 18 with 1000 zero bytes and itag 22 with the
        // patterned bytes; the checks expect itag 22 to be chosen.
        youtube.addStream("cat00000002", 18, "video/mp4", new byte[1000]);
        youtube.addStream("cat00000002", 22, "video/mp4", hd);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle();
        YouTubeFragment fragment = openYouTube(main);
        submit(fragment, "cat");
        waitFor(() -> results(fragment) != null && results(fragment).size() == 2);
        connectTv();

        fragment.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A dialog is shown as soon as the video is tapped and must be closed once the TV has
        // received the media.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> tv.mediaBytes != null);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The first /watch request carries the video id as its v parameter.
        RecordedRequest watch = youtube.getRequests().stream().filter(r -> r.path.equals("/watch")).findFirst().get();
        assertEquals("cat00000002", watch.param("v"));
        assertTrue(tv.mediaUrl, tv.mediaUrl.endsWith("/videoplayback?id=cat00000002&itag=22"));
        assertEquals("Playing", tv.mediaState);
        assertEquals("video/mp4", tv.mediaMime);
        assertArrayEquals(hd, tv.mediaBytes);
        // The play command sent to the TV must carry the video's title.
        assertTrue(tv.received.stream().anyMatch(r -> r.startsWith("POST /media/play") && r.contains("cat in a box")));
        assertEquals("cat in a box", MainActivity.recentMediaItems.get(0).getName());
    }

    @Test
    public void nextPageUsesThePageTokenOfTheLastQueryAndANewSearchStartsOver() {
        // Thirty-five cat videos fill a first page of 30 and a second of 5.
        for (int i = 1; i <= 35; i++) {
            youtube.addVideo(String.format("cat%08d", i), "cat video " + i, "Cats", "http://127.0.0.1:1/c.jpg");
        }
        youtube.addVideo("dog00000001", "dog video", "Dogs", "http://127.0.0.1:1/d.jpg");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle();
        YouTubeFragment fragment = openYouTube(main);
        submit(fragment, "cat");
        waitFor(() -> results(fragment) != null && results(fragment).size() == 30);

        fragment.scrollListener.loadMoreListener.onLoadMore();
        waitFor(() -> results(fragment).size() == 35);
        assertEquals("cat video 31", results(fragment).get(30).getTitle());
        assertEquals(35, fragment.binding.recyclerView.getAdapter().getItemCount());
        List<RecordedRequest> requests = youtube.getRequests();
        assertEquals(2, requests.size());
        // Only the follow-up request carries a pageToken, and the first asks for nextPageToken in
        // its fields so there is a token to send.
        assertNull(requests.get(0).param("pageToken"));
        assertEquals("cat", requests.get(1).param("q"));
        assertTrue(requests.get(1).param("pageToken") != null);
        assertTrue(requests.get(0).param("fields").contains("nextPageToken"));

        // the last page has no next page token: nothing more is asked for
        fragment.scrollListener.loadMoreListener.onLoadMore();
        idle();
        assertEquals(2, youtube.getRequests().size());

        submit(fragment, "dog");
        waitFor(() -> results(fragment).size() == 1);
        assertEquals("dog video", results(fragment).get(0).getTitle());
        // The new "dog" query is the third request, and it goes out without a pageToken, so a new
        // search starts from the first page.
        assertNull(youtube.getRequests().get(2).param("pageToken"));
    }

    @Test
    public void appendedPageKeepsItsQuery() {
        youtube.addVideo("dog00000001", "dog video", "Dogs", "http://127.0.0.1:1/d.jpg");
        // The activity is set up but not made visible; the view model is built directly against
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        YouTubeSearchViewModel model = new YouTubeSearchViewModel(main);
        // An empty list is set before the search so that getValue() never returns null in the wait
        // below.
        model.searchResults.setValue(new java.util.ArrayList<>());
        model.search("dog", true);
        waitFor(() -> model.searchResults.getValue().size() == 1);
        assertEquals("dog", model.lastQuery);
        // the same query with results shown is not searched again
        model.search("dog", false);
        idle();
        // Only the first search reached the server.
        assertEquals(1, youtube.getRequests().size());
    }

    @Test
    public void videoWithoutAPlayableStreamIsNotCast() {
        youtube.addVideo("cat00000001", "cat on a piano", "Cats", "http://127.0.0.1:1/c1.jpg");
        // The only stream is itag 137, which the cast path is expected not to use.
        youtube.addStream("cat00000001", 137, "video/mp4", new byte[10]);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle();
        YouTubeFragment fragment = openYouTube(main);
        submit(fragment, "cat");
        waitFor(() -> results(fragment) != null && results(fragment).size() == 1);
        connectTv();
        // Clears earlier logs so the analytics check only sees what the tap produced.
        ShadowLog.clear();

        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // The last server request is the /watch page, so no stream is fetched after the lookup
        // fails.
        assertEquals("/watch", youtube.getRequests().get(youtube.getRequests().size() - 1).path);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("event zz_youtube_extractor_failed")));
        // Nothing under /media may reach the TV, and the YouTube screen stays in view.
        assertFalse(tv.received.stream().anyMatch(r -> r.startsWith("POST /media")));
        assertTrue(fragment.isVisible());
    }
}
