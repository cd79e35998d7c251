/*
 * Helpers for staging font data on disk and mapping it into memory: creating a uniquely named temp
 * file in the app cache, copying a stream or raw resource into it, closing streams quietly, and
 * mapping a content URI read-only. createTempFontFile, writeStreamToFile and mapFileFromUri report
 * failure as null or false rather than throwing.
 */
package typeface.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import androidx.activity.Utils2;

public final class TypefaceCompatUtil {

    /**
     * Returns null when there is no cache directory. The prefix includes process and thread ids,
     * for example .font1234-5678-, so concurrent callers get different names.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        StringBuilder prefixBuilder = new StringBuilder(".font");
        prefixBuilder.append(Process.myPid());
        prefixBuilder.append("-");
        prefixBuilder.append(Process.myTid());
        prefixBuilder.append("-");
        String prefix = prefixBuilder.toString();
        // Tries attempt indexes 0 to 99. createNewFile succeeds only if no file of that name
        // existed, so a taken name or an IOException moves on to the next index. Null is returned
        // after 100 failures.
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, Utils2.append(prefix, i));
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException unused) {
            }
        }
        return null;
    }

    /**
     * Opens the raw resource and delegates the copy, and the finally block closes the stream
     * (closeQuietly tolerates null). An unknown id makes openRawResource throw
     * Resources.NotFoundException, which propagates to the caller.
     */
    public static boolean writeResourceToFile(File file, Resources resources, int i) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(i);
            return writeStreamToFile(inputStream, file);
        } finally {
            closeQuietly(inputStream);
        }
    }

    public static boolean writeStreamToFile(InputStream inputStream, File file) {
        // Lifts the StrictMode disk-write restriction for this thread during the copy; the
        // previous policy is restored in finally.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
        FileOutputStream outputStream = null;
        try {
            // Opens with append set to false, so any existing content is truncated.
            outputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                // Copies in 1024-byte chunks until read returns -1, so true means the whole stream
                // was written. An IOException from read or write is logged and yields false, which
                // can leave a partial file for the caller to delete.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    return true;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(outputStream);
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * A null-tolerant close that swallows IOException, for finally blocks where a failed close
     * must not replace the real result.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Opens the URI read-only and maps the whole file. try-with-resources closes the descriptor
     * and the stream, and a mapping made by FileChannel.map stays usable after its channel is
     * closed. Returns null if the provider gives no descriptor or if any IOException occurs,
     * including FileNotFoundException.
     */
    public static MappedByteBuffer mapFileFromUri(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor openDescriptor = ContentResolverHelper.openDescriptor(contentResolver, uri, "r", null)) {
            if (openDescriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(openDescriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException unused) {
            return null;
        }
    }

    public static final class ContentResolverHelper {
        /**
         * A thin pass-through to ContentResolver.openFileDescriptor; a null cancellation signal
         * means the open cannot be cancelled.
         */
        public static ParcelFileDescriptor openDescriptor(ContentResolver contentResolver, Uri uri, String str, CancellationSignal cancellationSignal) throws FileNotFoundException {
            return contentResolver.openFileDescriptor(uri, str, cancellationSignal);
        }
    }
}
