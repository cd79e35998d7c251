package app.httpserver;




import io.ktor.server.plugins.defaultheaders.DefaultHeadersConfig;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


public final class NoCacheInstaller extends Lambda implements Function1 {
    public static final NoCacheInstaller INSTANCE = new NoCacheInstaller();

    public NoCacheInstaller() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        DefaultHeadersConfig config = (DefaultHeadersConfig) obj;
        Intrinsics.checkNotNullParameter(config, "$this$install");

        String str = "Cache-Control";
        String str2 = "no-cache";
        // Every response carries Cache-Control: no-cache, so clients must revalidate rather than
        // reuse a cached copy.
        config.header(str, str2);
        return Unit.INSTANCE;
    }
}
