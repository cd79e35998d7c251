/*
 * Singleton function that takes a RequestContext and does nothing with it, returning Unit. A null
 * argument fails the Kotlin null check, and any other type fails the cast.
 */
package http.client;

import context.RequestContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpRequestBlock extends Lambda implements Function1 {
    public static final NoOpRequestBlock INSTANCE = new NoOpRequestBlock();

    public NoOpRequestBlock() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RequestContext requestContext = (RequestContext) obj;
        Intrinsics.checkNotNullParameter(requestContext, "$this$null");
        return Unit.INSTANCE;
    }
}
