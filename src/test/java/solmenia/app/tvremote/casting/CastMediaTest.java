/*
 * Checks that casting a local file reaches the TV set up by WithConnectedTv: CastManager.castMedia
 * serves the file over HTTP on port 8090, and the TV is told to fetch it. The tests then read what
 * the TV recorded: its requests, the media URL, the status, the MIME type and the bytes. The third
 * test drives MediaFileHandler directly to pin its HTTP rules for ranges, ETags and missing files.
 * awaitMedia clears the TV's last bytes and polls until a fetch lands, so each cast is checked on
 * the bytes fetched for it.
 */
package solmenia.app.tvremote.casting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;


import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.cast.CastManager;
import app.media.MediaType;
import app.media3.MediaFileHandler;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.models.Song;

/** Casting a local file: the app's file server and the TV's media player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CastMediaTest extends WithConnectedTv {
    /**
     * The range test's own server binds the same port that the cast tests expect in the TV's media
     * URL; stopServer and WithConnectedTv.disconnectTv stop the servers after each test.
     */
    private static final int FILE_PORT = 8090;
    /**
     * Only the range test sets this; the other tests leave it null, which stopServer checks before
     * stopping.
     */
    private MediaFileHandler server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void photoIsServedAsJpegUprightAndDisplayedOnTheTv() throws Exception {
        // An 8×4 red PNG is stored, yet the TV must receive a JPEG, so the file server does not
        // serve image bytes as stored.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "beach.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        CastManager.castMedia(new MediaItem("beach.png", photo.getPath(), null, MediaType.IMAGE));
        awaitMedia();

        assertTrue(tv.received.stream().anyMatch(r -> r.startsWith("POST /media/display")));
        // The URL path points at a file of the same name in the cache dir, not at the original in
        // the files dir, so images are served from a copy.
        assertTrue(tv.mediaUrl.endsWith(":" + FILE_PORT + new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.png").getPath()));
        assertEquals(200, tv.mediaStatus);
        assertEquals("image/jpeg", tv.mediaMime);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the body is JPEG even though the URL
        // still ends in .png.
        assertEquals((byte) 0xFF, tv.mediaBytes[0]);
        assertEquals((byte) 0xD8, tv.mediaBytes[1]);
        // Decoding back to 8×4 shows that width and height were kept and not swapped, as a
        // rotation would have done.
        Bitmap shown = BitmapFactory.decodeByteArray(tv.mediaBytes, 0, tv.mediaBytes.length);
        assertEquals(8, shown.getWidth());
        assertEquals(4, shown.getHeight());
    }

    @Test
    public void videoAndSongArePlayedWithTheirTypes() throws Exception {
        // Videos and songs, unlike photos, are served byte for byte from their own path, as the
        // array comparisons show.
        File video = file("clip.mp4", 3000);
        CastManager.castMedia(new MediaItem("clip.mp4", video.getPath(), null, MediaType.VIDEO));
        awaitMedia();
        assertEquals("Playing", tv.mediaState);
        assertEquals("video/mp4", tv.mediaMime);
        assertArrayEquals(Files.readAllBytes(video.toPath()), tv.mediaBytes);

        File tune = file("tune.mp3", 2000);
        // The fourth argument is the file path, and "Band" must show up as the description in the
        // TV's last request; the other arguments are not checked here.
        Song song = new Song(1, "Tune", tune.getPath(), 2, 3, "Band", "Album", 1000, 1);
        CastManager.castMedia(song);
        awaitMedia();
        // A song's URL path is its own file path, with no cache copy.
        assertTrue(tv.mediaUrl.endsWith(":" + FILE_PORT + tune.getPath()));
        // Only the last recorded request is inspected, which is the one sent for the song after
        // the video's.
        assertTrue(tv.received.get(tv.received.size() - 1).contains("\"description\":\"Band\""));
        // The expected type is audio/mp3 exactly as written, not audio/mpeg.
        assertEquals("audio/mp3", tv.mediaMime);
        assertArrayEquals(Files.readAllBytes(tune.toPath()), tv.mediaBytes);
    }

    @Test
    public void fileServerAnswersRangesEtagsAndUnsatisfiableRanges() throws Exception {
        File video = file("range.mp4", 1000);
        // Every request below goes to /x, yet the handler answers with whatever filePath holds at
        // that moment, as the later switch to gone.mp4 shows.
        server = new MediaFileHandler(FILE_PORT);
        server.filePath = video.getPath();
        server.mediaType = MediaType.VIDEO;
        server.start();
        // This is the reference copy: 1000 bytes of i*7 cut to a byte, as written by file().
        byte[] all = Files.readAllBytes(video.toPath());

        // With no headers the answer is a full 200 that advertises byte ranges; its ETag is kept
        // for the conditional requests below.
        HttpURLConnection whole = get(null, null);
        assertEquals(200, whole.getResponseCode());
        assertEquals("bytes", whole.getHeaderField("Accept-Ranges"));
        String etag = whole.getHeaderField("ETag");
        assertNotNull(etag);
        assertArrayEquals(all, read(whole));

        // Both range ends are inclusive: 100-199 is 100 bytes, which equals copyOfRange(all, 100,
        // 200).
        HttpURLConnection part = get("bytes=100-199", null);
        assertEquals(206, part.getResponseCode());
        assertEquals("bytes 100-199/1000", part.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(all, 100, 200), read(part));

        // An open-ended range runs to the last byte, which is 999 in a 1000-byte file.
        HttpURLConnection tail = get("bytes=900-", null);
        assertEquals(206, tail.getResponseCode());
        assertEquals("bytes 900-999/1000", tail.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(all, 900, 1000), read(tail));

        // an end past the file is cut to its last byte
        HttpURLConnection past = get("bytes=900-1999", null);
        assertEquals("bytes 900-999/1000", past.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(all, 900, 1000), read(past));

        // A matching If-None-Match with no Range header gets 304.
        HttpURLConnection unchanged = get(null, etag);
        assertEquals(304, unchanged.getResponseCode());

        // a range wins over If-None-Match
        assertEquals(206, get("bytes=0-9", etag).getResponseCode());

        // A start equal to the file length lies past the last byte, so the answer is 416, with the
        // Content-Range written as bytes 0-0/1000.
        HttpURLConnection beyond = get("bytes=1000-", null);
        assertEquals(416, beyond.getResponseCode());
        assertEquals("bytes 0-0/1000", beyond.getHeaderField("Content-Range"));

        // a changed file gets a new tag, so the old one no longer answers 304
        try (FileOutputStream out = new FileOutputStream(video, true)) {
            out.write(1);
        }
        assertEquals(200, get(null, etag).getResponseCode());

        // A path that does not exist is answered with 403, not 404.
        server.filePath = new File(video.getParent(), "gone.mp4").getPath();
        assertEquals(403, get(null, null).getResponseCode());
    }

    /**
     * mediaBytes is cleared before waiting so bytes from an earlier cast cannot end the wait. The
     * TV fetches on another thread, so this polls every 20 ms for up to 5 s of real time. It then
     * idles the main looper so posted callbacks run before the asserts, and the failure message
     * lists every request the TV received.
     */
    private void awaitMedia() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        tv.mediaBytes = null;
        while (tv.mediaBytes == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the TV fetched no media: " + tv.received, tv.mediaBytes);
    }

    /**
     * Byte i is i*7 cut to a byte (0, 7, 14, …), a pattern that repeats every 256 bytes, so a
     * range read from a wrong offset under 256 bytes away shows different content.
     */
    private static File file(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) bytes[i] = (byte) (i * 7);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * Only builds the request: nothing is sent until the caller asks for the response code or the
     * body.
     */
    private static HttpURLConnection get(String range, String etag) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + FILE_PORT + "/x").openConnection();
        if (range != null) connection.setRequestProperty("Range", range);
        if (etag != null) connection.setRequestProperty("If-None-Match", etag);
        return connection;
    }

    /**
     * HttpURLConnection.getInputStream throws for 4xx answers, so this is only called on 200 and
     * 206 responses.
     */
    private static byte[] read(HttpURLConnection connection) throws Exception {
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
