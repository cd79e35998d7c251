/*
 * Serves one stored image over HTTP from the app's files directory, with byte-range, ETag and 304
 * handling. serve looks for the file under firstImageName, falls back to secondImageName when that
 * file is absent, and passes the result to serveFile. writeImage is the producer side: it
 * compresses a Bitmap into the second name, then deletes the first and renames the second onto it.
 * Between those two steps serve finds only the second file. Both names are mutable fields read on
 * every request and every write, so changing them redirects both paths at once.
 */
package app.media3;

import android.graphics.Bitmap;

import solmenia.app.tvremote.application.RemoteApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import fi.iki.elonen.NanoHTTPD;
import java.util.Map;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RokuImageHandler extends NanoHTTPD {
    /**
     * The preferred file to serve; writeImage ends each write by renaming onto this name.
     */
    public String firstImageName = "temp_roku1.png";
    /**
     * The fallback served when the first name is missing; it is also the staging target that
     * writeImage compresses into.
     */
    public String secondImageName = "temp_roku2.png";

    /**
     * Reads the Range and If-None-Match headers: a Range header leads to 206 or 416, otherwise a
     * matching tag gives 304 and anything else gives 200 with the whole file.
     */
    public final NanoHTTPD.Response serveFile(Map hdrs, File file, String mime) throws FileNotFoundException {
        NanoHTTPD.Response fileInput;
        try {
            // Joins the absolute path, modification time and length before hashing, so a rewritten
            // image with a new timestamp or size gets a new tag.
            String etag = Integer.toHexString((file.getAbsolutePath() + file.lastModified() + file.length()).hashCode());
            long hdrValue = -1L;
            String range = (String) hdrs.get("range");
            long skip = 0L;
            // Units other than bytes are ignored, leaving skip 0 and hdrValue -1, so the whole
            // file is returned as a 206.
            if (range != null && StringsKt.startsWith(range, "bytes=", false)) {
                range = range.substring(6);
                Intrinsics.checkNotNullExpressionValue(range, "this as java.lang.String).substring(startIndex)");
                int startLen = StringsKt.indexOf(range, '-', 0, false);
                // A startLen of 0 means the value began with a dash, which keeps the defaults and
                // serves the image from its first byte.
                if (startLen > 0) {
                    try {
                        String start = range.substring(0, startLen);
                        Intrinsics.checkNotNullExpressionValue(start, "this as java.lang.String…ing(startIndex, endIndex)");
                        skip = Long.parseLong(start);
                        try {
                            String end = range.substring(startLen + 1);
                            Intrinsics.checkNotNullExpressionValue(end, "this as java.lang.String).substring(startIndex)");
                            hdrValue = Long.parseLong(end);
                        } catch (NumberFormatException endError) {
                            // an open or invalid end reads up to the end of the file
                        }
                    } catch (NumberFormatException startError) {
                        // an invalid start serves the whole file
                    }
                }
            }
            long fileLen = file.length();
            if (range != null && skip >= 0L) {
                // An offset at or past the end, and any range on an empty file, gets 416 with the
                // total size in Content-Range.
                if (skip >= fileLen) {
                    fileInput = newFixedLengthResponse(NanoHTTPD.Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", "");
                    fileInput.addHeader("Accept-Ranges", "bytes");
                    fileInput.addHeader("Content-Range", "bytes 0-0/" + fileLen);
                    fileInput.addHeader("ETag", etag);
                } else {
                    // For a 2048-byte image, bytes=1024- leaves hdrValue at -1, which is clamped
                    // here to 2047.
                    if (hdrValue < 0L || hdrValue >= fileLen) {
                        hdrValue = fileLen - 1L;
                    }
                    // Continuing that case: 2047 - 1024 + 1 gives 1024 bytes, sent with
                    // Content-Range bytes 1024-2047/2048.
                    long fileRequestLen = hdrValue - skip + 1L;
                    if (fileRequestLen < 0L) {
                        fileRequestLen = 0L;
                    }
                    FileInputStream fileInputStream = new FileInputStream(file);
                    BufferedInputStream rangeStream = new RangeStream(fileRequestLen, fileInputStream);
                    // The stream is advanced before the response takes it, so the body starts at
                    // offset skip.
                    rangeStream.skip(skip);
                    NanoHTTPD.Response.Status status = NanoHTTPD.Response.Status.PARTIAL_CONTENT;
                    fileInput = newFixedLengthResponse(status, "image/jpeg", rangeStream, fileRequestLen);
                    fileInput.addHeader("Accept-Ranges", "bytes");
                    fileInput.addHeader("Content-Length", "" + fileRequestLen);
                    fileInput.addHeader("Content-Range", "bytes " + skip + "-" + hdrValue + "/" + fileLen);
                    fileInput.addHeader("ETag", etag);
                }
            } else if (Intrinsics.areEqual(etag, hdrs.get("if-none-match"))) {
                // The client already holds this version, so an empty 304 is returned.
                fileInput = newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_MODIFIED, "image/jpeg", "");
                fileInput.addHeader("Accept-Ranges", "bytes");
            } else {
                NanoHTTPD.Response.Status status = NanoHTTPD.Response.Status.OK;
                FileInputStream fis = new FileInputStream(file);
                fileInput = newFixedLengthResponse(status, "image/jpeg", fis, file.length());
                fileInput.addHeader("Accept-Ranges", "bytes");
                fileInput.addHeader("Content-Length", "" + fileLen);
                fileInput.addHeader("ETag", etag);
            }
        } catch (IOException e) {
            // Any read failure, including a missing file, becomes a 403 text reply.
            fileInput = newFixedLengthResponse(NanoHTTPD.Response.Status.FORBIDDEN, "text/plain", "FORBIDDEN: Reading file failed.");
            fileInput.addHeader("Accept-Ranges", "bytes");
        }
        return fileInput;
    }

    public RokuImageHandler(int port) {
        super(port);
    }

    @Override
    public final NanoHTTPD.Response serve(String uri, NanoHTTPD.Method method, Map hdrs, Map parms, Map files) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(hdrs, "header");
        try {
            // The path is rebuilt on each request from the application's files directory, the same
            // directory writeImage writes into.
            String fileURL = RemoteApplication.Companion.getInstance().getFilesDir().toString() + File.separator + firstImageName;
            File res = new File(fileURL);
            // When the first name is missing, as in the window between writeImage's delete and
            // rename, the staging copy is served instead; if neither exists, opening fails and the
            // reply is 403.
            if (!res.exists()) {
                fileURL = RemoteApplication.Companion.getInstance().getFilesDir().toString() + File.separator + secondImageName;
                res = new File(fileURL);
            }
            String mime = "image/jpeg";
            return serveFile(hdrs, res, mime);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            NanoHTTPD.Response response = newFixedLengthResponse(NanoHTTPD.Response.Status.FORBIDDEN, "text/plain", "FORBIDDEN: Reading file failed.");
            response.addHeader("Accept-Ranges", "bytes");
            return response;
        }
    }

    /**
     * Stores a frame as the image to serve: it is written to the second name, which serves while
     * the first is replaced, and then renamed to the first.
     */
    public final void writeImage(Bitmap bitmap) throws IOException {
        // The same directory that serve reads from.
        File dir = RemoteApplication.Companion.getInstance().getFilesDir();
        File second = new File(dir, secondImageName);
        try (FileOutputStream out = new FileOutputStream(second)) {
            // Quality 100 is the highest JPEG setting; try-with-resources closes the stream before
            // the rename, so the file is complete when it takes the served name.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Removing the first name before the rename makes serve fall back to the freshly written
        // second file until the rename completes.
        new File(dir, firstImageName).delete();
        second.renameTo(new File(dir, firstImageName));
    }
}
