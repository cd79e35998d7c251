package app.glide;

import android.content.Context;
import android.net.Uri;

import c4.m_2;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;




/**
 * Every override casts the parent's result back to GlideRequestBuilder, so chained calls keep this
 * type. GlideRequestManager.i is where these builders are made.
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder {

    @Override
    public final RequestBuilder I(Uri uri) {
        // Uri, String and r3.a_2 models all go through M, so every model type shares one loading
        // path.
        return (GlideRequestBuilder) M(uri);
    }

    @Override
    public final RequestBuilder J(String str) {
        return (GlideRequestBuilder) M(str);
    }

    @Override
    public final RequestBuilder K(r3.a_2 model) {
        return (GlideRequestBuilder) M(model);
    }

    @Override
    public final BaseRequestOptions w(c4.k_2 transformation) {
        return (GlideRequestBuilder) z(transformation, true);
    }

    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final BaseRequestOptions A() {
        return (GlideRequestBuilder) super.A();
    }

    @Override
    public final RequestBuilder B(RequestListener listener) {
        return (GlideRequestBuilder) super.B(listener);
    }

    @Override
    public final RequestBuilder C_2(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.C_2(options);
    }

    @Override
    public final RequestBuilder F_2() {
        return (GlideRequestBuilder) super.F_2();
    }

    @Override
    public final RequestBuilder L(byte[] bytes) {
        return (GlideRequestBuilder) super.L(bytes);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> f(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.f(strategy);
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions options) {
        // This goes to C_2, not to the parent's a, so both ways of applying options run the same
        // code.
        return (GlideRequestBuilder) super.C_2(options);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Clone and d_5 both go through F_2, so they return the same builder type.
        return (GlideRequestBuilder) super.F_2();
    }

    @Override
    public final BaseRequestOptions d_5() {
        return (GlideRequestBuilder) super.F_2();
    }

    @Override
    public final BaseRequestOptions e(Class cls) {
        return (GlideRequestBuilder) super.e(cls);
    }

    @Override
    public final BaseRequestOptions g(m_2 value) {
        return (GlideRequestBuilder) super.g(value);
    }

    @Override
    public final BaseRequestOptions h(f6.b_2 value) {
        return (GlideRequestBuilder) super.h(value);
    }

    @Override
    public final BaseRequestOptions j() {
        // Sets L on this same instance and returns it, without calling the parent method, as
        // GlideRequestOptions.j does.
        L = true;
        return this;
    }

    @Override
    public final BaseRequestOptions l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final BaseRequestOptions m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final BaseRequestOptions n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final BaseRequestOptions p(int width, int height) {
        return (GlideRequestBuilder) super.p(width, height);
    }

    @Override
    public final BaseRequestOptions q(f6.b_2 value) {
        return (GlideRequestBuilder) super.q(value);
    }

    @Override
    public final BaseRequestOptions r() {
        return (GlideRequestBuilder) super.r();
    }

    @Override
    public final BaseRequestOptions t(Option option, Object value) {
        return (GlideRequestBuilder) super.t(option, value);
    }

    @Override
    public final BaseRequestOptions u(n4.b_2 signature) {
        return (GlideRequestBuilder) super.u(signature);
    }

    @Override
    public final BaseRequestOptions v(boolean enabled) {
        return (GlideRequestBuilder) super.v(true);
    }
}
