package app.glide;

import c4.k_2;
import c4.m_2;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;



/**
 * Every override casts the parent's result back to GlideRequestOptions, so chained calls keep this
 * type. If a parent method returned another type, the cast would throw ClassCastException.
 */
public final class GlideRequestOptions extends RequestOptions {

    @Override
    public final BaseRequestOptions w(k_2 transformation) {
        return (GlideRequestOptions) z(transformation, true);
    }

    @Override
    public final BaseRequestOptions A() {
        return (GlideRequestOptions) super.A();
    }

    @Override
    public final GlideRequestOptions a(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final BaseRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Clone goes through d_5 rather than Object.clone, so clone and d_5 share one path and one
        // result type.
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final BaseRequestOptions d_5() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final BaseRequestOptions e(Class cls) {
        return (GlideRequestOptions) super.e(cls);
    }

    @Override
    public final BaseRequestOptions f(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    public final BaseRequestOptions g(m_2 value) {
        return (GlideRequestOptions) super.g(value);
    }

    @Override
    public final BaseRequestOptions h(f6.b_2 value) {
        return (GlideRequestOptions) super.h(value);
    }

    @Override
    public final BaseRequestOptions j() {
        // Sets L on this same instance and returns it, without calling the parent method.
        L = true;
        return this;
    }

    @Override
    public final BaseRequestOptions l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public final BaseRequestOptions m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public final BaseRequestOptions n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public final BaseRequestOptions p(int width, int height) {
        return (GlideRequestOptions) super.p(width, height);
    }

    @Override
    public final BaseRequestOptions q(f6.b_2 value) {
        return (GlideRequestOptions) super.q(value);
    }

    @Override
    public final BaseRequestOptions r() {
        return (GlideRequestOptions) super.r();
    }

    @Override
    public final BaseRequestOptions t(t3.g_2 option, Object value) {
        return (GlideRequestOptions) super.t(option, value);
    }

    @Override
    public final BaseRequestOptions u(n4.b_2 signature) {
        return (GlideRequestOptions) super.u(signature);
    }

    @Override
    public final BaseRequestOptions v(boolean enabled) {
        return (GlideRequestOptions) super.v(true);
    }
}
