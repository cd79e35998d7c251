/*
 * Adds bearer-token authentication to OkHttp calls: each request passing through the chain is
 * rebuilt with an Authorization header made of the scheme, a space and the token, then sent on.
 */
package app.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class BearerAuthInterceptor implements Interceptor {
    public final String authScheme = "Bearer";
    public final String token;

    public BearerAuthInterceptor(String token) {
        this.token = token;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String stringBuilder = this.authScheme +
                " " +
                this.token;
        Request.Builder builder = new Request.Builder(request);
        // header() replaces any Authorization value the request already carried rather than adding
        // a second one.
        builder.header("Authorization", stringBuilder);
        Request authorizedRequest = builder.build();
        return chain.proceed(authorizedRequest);
    }
}
