/*
 * Fills Robolectric's MediaStore with audio rows, each backed by a file in the app's files
 * directory, then drives the audio screen reached from the casts tab. Each test opens
 * AudioViewPagerFragment, finds a tab page with page, polls its adapter with await and compares
 * titles or names in order. A tapped row either plays that song on the TV from WithConnectedTv or
 * opens a SongsFragment for an album or an artist. The Ringtone row, stored with is_music 0, is
 * missing from the songs tab, while its album and artist still show.
 */
package solmenia.app.tvremote.casting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.Album;
import solmenia.app.tvremote.models.Artist;
import solmenia.app.tvremote.models.Song;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.audio.AudioViewPagerFragment;
import solmenia.app.tvremote.ui.fragments.audio.SongsFragment;
import songs.SongAlbumsFragment;
import songs.SongArtistsFragment;

/** The audio screen: its songs, albums and artists tabs from the phone's music; a tapped song plays on the TV. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest extends WithConnectedTv {
    /**
     * Set by openAudio; shown reads the nav host from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The arguments are title, album, album id, artist, artist id, track number and is_music;
        // Blue is track 2 and So What track 1 of the album Kind.
        song("Blue", "Kind", 1, "Miles", 1, 2, 1);
        song("So What", "Kind", 1, "Miles", 1, 1, 1);
        song("Alone", "Solo", 2, "Bill", 2, 1, 1);
        song("Ringtone", "Phone", 3, "Maker", 3, 1, 0);
    }

    @Test
    public void songsTabListsTheMusicByTitleAndATapPlaysTheSongOnTheTv() throws Exception {
        AudioViewPagerFragment audio = openAudio();
        SongsFragment songs = page(audio, SongsFragment.class);
        RecyclerView list = songs.binding.list;
        await(() -> list.getAdapter().getItemCount() == 3);
        // The three music rows sorted by title, with Ringtone left out.
        assertEquals(List.of("Alone", "Blue", "So What"), titles(songs.songAdapter));

        // Position 1 is Blue in the title-sorted list.
        tap(list, 1);
        await(() -> tv.mediaBytes != null);
        Song blue = songs.songAdapter.getCurrentList().get(1);
        assertEquals("audio/mp3", tv.mediaMime);
        assertTrue(tv.mediaUrl.endsWith(blue.getPath()));
        // The TV must receive the file's exact bytes, and one of its requests must carry the
        // artist Miles as the description.
        assertArrayEquals(Files.readAllBytes(new File(blue.getPath()).toPath()), tv.mediaBytes);
        assertTrue(tv.received.stream().anyMatch(r -> r.contains("\"description\":\"Miles\"")));
    }

    @Test
    public void albumTabListsTheAlbumsAndOpensOneAsItsTracksInOrder() throws Exception {
        AudioViewPagerFragment audio = openAudio();
        audio.binding.tabs.getTabAt(1).select();
        idle();
        assertEquals("Album", audio.binding.tabs.getTabAt(1).getText().toString());
        SongAlbumsFragment albums = page(audio, SongAlbumsFragment.class);
        await(() -> albums.adapter.getItemCount() == 3);
        List<String> names = new ArrayList<>();
        for (Album album : albums.adapter.getCurrentList()) names.add(album.getTitle() + "/" + album.getArtist());
        assertEquals(List.of("Solo/Bill", "Phone/Maker", "Kind/Miles"), names);

        // Position 2 is Kind/Miles; its tracks come in track order, So What (1) before Blue (2).
        tap(albums.binding.listView, 2);
        SongsFragment tracks = shown(SongsFragment.class);
        await(() -> tracks.songAdapter.getItemCount() == 2);
        assertEquals(List.of("So What", "Blue"), titles(tracks.songAdapter));
    }

    @Test
    public void artistTabListsTheArtistsAndOpensOneAsTheirSongs() throws Exception {
        // A second song by Bill on another album, so Bill's page must show two songs.
        song("Autumn", "Portrait", 4, "Bill", 2, 1, 1);
        AudioViewPagerFragment audio = openAudio();
        audio.binding.tabs.getTabAt(2).select();
        idle();
        assertEquals("Artist", audio.binding.tabs.getTabAt(2).getText().toString());
        SongArtistsFragment artists = page(audio, SongArtistsFragment.class);
        await(() -> artists.adapter.getItemCount() == 3);
        List<String> names = new ArrayList<>();
        for (Artist artist : artists.adapter.getCurrentList()) names.add(artist.getName());
        assertEquals(List.of("Miles", "Maker", "Bill"), names);

        // Position 2 is Bill, whose songs are Alone and Autumn.
        tap(artists.binding.listView, 2);
        SongsFragment songs = shown(SongsFragment.class);
        await(() -> songs.songAdapter.getItemCount() == 2);
        assertEquals(List.of("Alone", "Autumn"), titles(songs.songAdapter));
    }

    /**
     * Builds MainActivity without visible(), selects the casts tab, clicks btn_audio and returns
     * the screen that opens, idling after each step so navigation commits.
     */
    private AudioViewPagerFragment openAudio() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.navigation_casts);
        idle();
        main.findViewById(R.id.btn_audio).performClick();
        idle();
        return shown(AudioViewPagerFragment.class);
    }

    /**
     * Returns the nav host's primary child fragment; it throws ClassCastException if a different
     * screen is shown.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        idle();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return type.cast(host.getChildFragmentManager().getPrimaryNavigationFragment());
    }

    /**
     * Tab pages are child fragments of the audio fragment, so this waits until one of the wanted
     * type exists before returning it.
     */
    private <T extends Fragment> T page(AudioViewPagerFragment audio, Class<T> type) throws InterruptedException {
        await(() -> audio.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        for (Fragment page : audio.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) return type.cast(page);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Lays the list out at 1000x2000 so the row at the position is bound before it is clicked.
     */
    private static void tap(RecyclerView list, int position) {
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static List<String> titles(ListAdapter<Song, ?> adapter) {
        List<String> titles = new ArrayList<>();
        for (Song song : adapter.getCurrentList()) titles.add(song.getTitle());
        return titles;
    }

    /**
     * Each file is 500 bytes plus the title length, filled by i * 3 + title length, so files
     * differ in size and content; Blue, for example, gets 504 bytes starting 4, 7, 10, which makes
     * the byte comparison tell songs apart.
     */
    private static void song(String title, String album, long albumId, String artist, long artistId, int track, int music)
            throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), title + ".mp3");
        byte[] bytes = new byte[500 + title.length()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 3 + title.length());
        Files.write(file.toPath(), bytes);
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", file.getName());
        values.put("title", title);
        values.put("album", album);
        values.put("album_id", albumId);
        values.put("artist", artist);
        values.put("artist_id", artistId);
        values.put("track", track);
        values.put("duration", 1000);
        values.put("is_music", music);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 5 seconds, sleeping 20 ms before each idle so that replies from other
     * threads can post.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(true, condition.getAsBoolean());
    }
}
