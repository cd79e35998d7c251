/*
 * Backs MediaStore's authority with an in-memory SQLite database, so MediaLibrary and the gallery
 * screens can query content URIs in tests. install registers the provider with Robolectric.
 * onCreate builds identical tables for images, video and audio, plus albums and artists views over
 * audio. Every query, insert, update and delete maps its URI to a table or view name through
 * table() and passes the rest straight to SQLite.
 */
package solmenia.app.tvremote.casting;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/** The phone's media database for tests: MediaStore's "media" authority over an in-memory SQLite table per kind. */
public class TestMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    public static void install() {
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database that lives only as long as this provider.
        db = SQLiteDatabase.create(null);
        for (String table : new String[] {"images", "video", "audio"}) {
            // All three kinds share one column set covering every kind, so any test row fits any
            // table; is_music defaults to 1.
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, bucket_id TEXT, bucket_display_name TEXT,"
                    + " _data TEXT, _display_name TEXT, date_added INTEGER, duration INTEGER, _size INTEGER,"
                    + " title TEXT, artist TEXT, artist_id INTEGER, album TEXT, album_id INTEGER, track INTEGER,"
                    + " is_music INTEGER DEFAULT 1)");
        }
        // The views group songs by album_id and artist_id and reuse the name as the *_key column.
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, album AS album_key FROM audio GROUP BY album_id");
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, artist AS artist_key FROM audio GROUP BY artist_id");
        return true;
    }

    /** audio/albums and audio/artists are views of the songs, as MediaStore groups them. */
    private static String table(Uri uri) {
        String kind = uri.getPathSegments().get(2);
        return kind.equals("albums") || kind.equals("artists") ? kind : uri.getPathSegments().get(1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Group-by and having are not passed; sortOrder goes to SQLite unchanged.
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 when the row is rejected, so the returned URI then ends
        // in -1.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert(table(uri), null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
