/*
 * Pins MediaLibrary's MediaStore queries against TestMediaStore's in-memory tables. Rows are
 * inserted through the content resolver, pointing at real files in the app's files dir, and then
 * buckets and their items are read back. Buckets come out newest first by date_added, and each
 * bucket's count and cover come from its rows. Rows whose bucket_id is null, and buckets whose
 * newest file is missing on disk, are left out of the bucket list.
 */
package solmenia.app.tvremote.casting;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media.MediaLibrary;
import app.media.MediaType;
import solmenia.app.tvremote.models.MediaBucket;
import solmenia.app.tvremote.models.MediaDevice;

/** The bucket query rules of MediaLibrary: newest first, one entry per bucket and path, missing files left out. */
@RunWith(RobolectricTestRunner.class)
public class MediaLibraryTest {
    /**
     * Real files are created here because MediaLibrary checks that a row's file exists on disk.
     */
    private File dir;

    @Before
    public void setUp() {
        // Registers the in-memory provider under MediaStore's authority before any insert or
        // query.
        TestMediaStore.install();
        dir = RuntimeEnvironment.getApplication().getFilesDir();
    }

    @Test
    public void imageBucketsAreNewestFirstWithTheirNewestExistingPhotoAsCover() throws Exception {
        String old = file("old.jpg");
        String newer = file("newer.jpg");
        String beach = file("beach.jpg");
        // Camera gets three rows but only two paths, with newer.jpg at dates 30 and 25. Its newest
        // date, 30, puts it ahead of Holiday (20); its count stays 3, while its photo list holds
        // one entry per path.
        row(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1", "Camera", old, 10);
        row(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1", "Camera", newer, 30);
        row(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2", "Holiday", beach, 20);
        row(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1", "Camera", newer, 25);
        // the newest row of a bucket is a deleted file: the whole bucket is left out
        row(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "3", "Gone", file("kept.jpg"), 5);
        // The row for the missing deleted.jpg, at date 40, is Gone's newest, so getImageBuckets
        // drops the bucket even though kept.jpg exists; getImagesInBucket("3") still lists
        // kept.jpg.
        row(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "3", "Gone", new File(dir, "deleted.jpg").getPath(), 40);

        ArrayList<MediaBucket> buckets = new MediaLibrary(RuntimeEnvironment.getApplication()).getImageBuckets();
        assertEquals(2, buckets.size());
        // The cover is newer.jpg, the path of the bucket's newest row, and the count of 3 includes
        // the duplicate path.
        assertEquals(new MediaBucket("1", "Camera", newer, 3, MediaType.IMAGE), buckets.get(0));
        assertEquals(new MediaBucket("2", "Holiday", beach, 1, MediaType.IMAGE), buckets.get(1));

        ArrayList<MediaDevice> photos = new MediaLibrary(RuntimeEnvironment.getApplication()).getImagesInBucket("1");
        // A bucket's photos are newest first with one entry per path: newer (30) and then old
        // (10).
        assertEquals(List.of(newer, old), paths(photos));
        assertEquals("newer.jpg", photos.get(0).getName());
        assertEquals(MediaType.IMAGE, photos.get(0).getItemType());
        assertEquals(List.of(new File(dir, "kept.jpg").getPath()),
                paths(new MediaLibrary(RuntimeEnvironment.getApplication()).getImagesInBucket("3")));
    }

    @Test
    public void videoBucketsSkipRowsWithoutBucketAndCarryDurationAndSize() throws Exception {
        String clip = file("clip.mp4");
        // This null-bucket row is left out even though it is the newest and its file exists.
        row(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "None", file("loose.mp4"), 50);
        row(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7", "Movies", clip, 10);

        ArrayList<MediaBucket> buckets = new MediaLibrary(RuntimeEnvironment.getApplication()).getVideoBuckets();
        assertEquals(List.of(new MediaBucket("7", "Movies", clip, 1, MediaType.VIDEO)), buckets);
        ArrayList<MediaDevice> videos = new MediaLibrary(RuntimeEnvironment.getApplication()).getVideosInBucket("7");
        assertEquals(1, videos.size());
        // Duration and size come back as strings of the duration (12000) and _size (4) that row()
        // stores for every row.
        assertEquals("12000", videos.get(0).getDuration());
        assertEquals("4", videos.get(0).getVideoSize());
        assertEquals(MediaType.VIDEO, videos.get(0).getItemType());
    }

    /**
     * Four real bytes are written so the path exists on disk.
     */
    private String file(String name) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[] {1, 2, 3, 4});
        return file.getPath();
    }

    /**
     * Every row gets the same duration of 12000 and _size of 4, which the video test reads back.
     */
    private static ContentValues row(Uri uri, String bucketId, String bucketName, String path, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put("bucket_id", bucketId);
        values.put("bucket_display_name", bucketName);
        values.put("_data", path);
        values.put("_display_name", new File(path).getName());
        values.put("date_added", dateAdded);
        values.put("duration", 12000);
        values.put("_size", 4);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        resolver.insert(uri, values);
        return values;
    }

    /**
     * Keeps list order, so the comparison checks ordering as well as contents.
     */
    private static List<String> paths(List<MediaDevice> items) {
        List<String> paths = new ArrayList<>();
        for (MediaDevice item : items) paths.add(item.getPath());
        return paths;
    }
}
