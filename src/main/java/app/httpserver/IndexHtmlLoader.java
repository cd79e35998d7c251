/*
 * Reads index.html from the app's assets once, at construction, and keeps it as a UTF-8 string.
 * The stream and fallback address fields start unset. RoutingAction reads them, so they must be
 * assigned before routing is installed.
 */
package app.httpserver;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;



public final class IndexHtmlLoader {
    public final String indexHtml;
    public String streamAddress;
    public String jpegFallbackAddress;
    public String hostAddress;

    public IndexHtmlLoader(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");

            InputStream stream = applicationContext.getAssets().open("index.html");

            byte[] bArr;
            try {
                // The buffer size comes from available(). The loop reads until that many bytes
                // have arrived or the stream ends. An asset that reports 0 bytes is rejected as
                // empty.
                int available = stream.available();
                bArr = new byte[available];
                int off = 0;
                while (off < available) {
                    int n = stream.read(bArr, off, available - off);
                    if (n < 0) {
                        break;
                    }
                    off += n;
                }
                if (available == 0) {
                    throw new IllegalStateException("index.html is empty");
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(stream, th);
                }
            }
            // On the normal path the stream is closed with no pending error.
            CloseableKt.closeFinally(stream, null);
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            this.indexHtml = new String(bArr, charset);
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException, leaves the constructor as it is,
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
