/*
 * Streams one local file over HTTP, picking the MIME type from mediaType and honouring single
 * byte-range requests. serve runs for each request: it maps mediaType to a MIME string, opens
 * filePath and passes the request headers to serveFile. serveFile chooses among 206, 416, 304 and
 * 200 replies. A partial body is read through a SizedStream that has already been advanced past
 * the skipped bytes, so the reply carries exactly the requested slice. filePath and mediaType are
 * shared mutable fields, so they must be set before a request arrives, and they apply to every
 * later request.
 */
package app.media3;

import app.media.MediaType;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import fi.iki.elonen.NanoHTTPD;
import java.util.Map;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The server is used to stream files locally by respecting the range request.
 */
public final class MediaFileHandler extends NanoHTTPD {
    /**
     * Read on each request, and it must be non-null by then or the check in serve throws.
     */
    public String filePath;
    /**
     * Defaults to the first declared constant, so a handler that is never configured serves with
     * the image MIME type.
     */
    public MediaType mediaType = MediaType.IMAGE;

    public final NanoHTTPD.Response serveFile(Map hdrs, File file, String mime) throws FileNotFoundException {
        NanoHTTPD.Response fileInput;
        try {
            // Hashes the path, modification time and size joined as one string, so rewriting or
            // replacing the file gives a new tag; being the hex of a 32-bit hash, two different
            // files can still share a tag.
            String etag = Integer.toHexString((file.getAbsolutePath() + file.lastModified() + file.length()).hashCode());
            // Last requested byte, inclusive; -1 means no end was given.
            long hdrValue = -1L;
            String range = (String) hdrs.get("range");
            long skip = 0L;
            // Only headers with the bytes= prefix are parsed; any other Range value leaves skip 0
            // and hdrValue -1, which below still yields a 206 covering the whole file.
            if (range != null && StringsKt.startsWith(range, "bytes=", false)) {
                range = range.substring(6);
                Intrinsics.checkNotNullExpressionValue(range, "this as java.lang.String).substring(startIndex)");
                int startLen = StringsKt.indexOf(range, '-', 0, false);
                // A dash at index 0, as in bytes=-500, leaves skip 0 and hdrValue -1, so the reply
                // covers the whole file from offset 0.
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
            // Any Range header takes this branch, so If-None-Match is only consulted for requests
            // without one.
            if (range != null && skip >= 0L) {
                // For an empty file fileLen is 0, so every range request gets 416 along with the
                // total size.
                if (skip >= fileLen) {
                    fileInput = newFixedLengthResponse(NanoHTTPD.Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", "");
                    fileInput.addHeader("Accept-Ranges", "bytes");
                    fileInput.addHeader("Content-Range", "bytes 0-0/" + fileLen);
                    fileInput.addHeader("ETag", etag);
                } else {
                    // Clamps an absent or too-large end to the last byte: for a 1000-byte file,
                    // bytes=500- gives hdrValue 999 and a 500-byte body.
                    if (hdrValue < 0L || hdrValue >= fileLen) {
                        hdrValue = fileLen - 1L;
                    }
                    // Both ends are inclusive, hence the +1: bytes=100-199 on a 1000-byte file
                    // gives 100 bytes and Content-Range bytes 100-199/1000.
                    long fileRequestLen = hdrValue - skip + 1L;
                    // An end before the start, as in bytes=300-200, would give -99; it is floored
                    // to an empty body.
                    if (fileRequestLen < 0L) {
                        fileRequestLen = 0L;
                    }
                    FileInputStream fileInputStream = new FileInputStream(file);
                    BufferedInputStream sizedStream = new SizedStream(fileRequestLen, fileInputStream);
                    // Advances past the leading bytes before the response takes the stream, so
                    // sending begins at offset skip.
                    sizedStream.skip(skip);
                    NanoHTTPD.Response.Status status = NanoHTTPD.Response.Status.PARTIAL_CONTENT;
                    // The fixed length limits what is sent to fileRequestLen bytes, even though
                    // the stream itself could read on to the end of the file.
                    fileInput = newFixedLengthResponse(status, mime, sizedStream, fileRequestLen);
                    fileInput.addHeader("Accept-Ranges", "bytes");
                    fileInput.addHeader("Content-Length", "" + fileRequestLen);
                    fileInput.addHeader("Content-Range", "bytes " + skip + "-" + hdrValue + "/" + fileLen);
                    fileInput.addHeader("ETag", etag);
                }
            } else if (Intrinsics.areEqual(etag, hdrs.get("if-none-match"))) {
                // A matching tag with no Range header returns an empty 304, so the client reuses
                // its cached copy.
                fileInput = newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_MODIFIED, mime, "");
                fileInput.addHeader("Accept-Ranges", "bytes");
            } else {
                NanoHTTPD.Response.Status status = NanoHTTPD.Response.Status.OK;
                FileInputStream fis = new FileInputStream(file);
                fileInput = newFixedLengthResponse(status, mime, fis, file.length());
                fileInput.addHeader("Accept-Ranges", "bytes");
                fileInput.addHeader("Content-Length", "" + fileLen);
                fileInput.addHeader("ETag", etag);
            }
        } catch (IOException e) {
            // Any read failure, including the file failing to open, ends in a 403 text reply
            // instead of an exception.
            fileInput = newFixedLengthResponse(NanoHTTPD.Response.Status.FORBIDDEN, "text/plain", "FORBIDDEN: Reading file failed.");
            fileInput.addHeader("Accept-Ranges", "bytes");
        }
        return fileInput;
    }


    /**
     * Binds to the given port; listening begins only once the base class start() is called.
     */
    public MediaFileHandler(int port) {
        super(port);
    }

    @Override
    public final NanoHTTPD.Response serve(String uri, NanoHTTPD.Method method, Map hdrs, Map parms, Map files) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(hdrs, "header");
        String mime;
        // mime type chosen by the declaration order of the media type
        switch (mediaType.ordinal()) {
            case 0:
                mime = "image/jpeg";
                break;
            case 1:
                mime = "video/mp4";
                break;
            case 2:
                mime = "audio/mp3";
                break;
            // Any MediaType constant at ordinal 3 or higher ends here, and the request fails with
            // this exception.
            default:
                throw new NoWhenBranchMatchedException();
        }
        try {
            String path = filePath;
            Intrinsics.checkNotNull(path);
            File res = new File(path);
            return serveFile(hdrs, res, mime);
        } catch (FileNotFoundException e) {
            // Builds the same 403 body and header that serveFile uses for its own read failures.
            e.printStackTrace();
            NanoHTTPD.Response response = newFixedLengthResponse(NanoHTTPD.Response.Status.FORBIDDEN, "text/plain", "FORBIDDEN: Reading file failed.");
            response.addHeader("Accept-Ranges", "bytes");
            return response;
        }
    }
}
