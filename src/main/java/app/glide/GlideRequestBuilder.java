/*
 * Extends k_2 so that each overridden call hands back a GlideRequestBuilder. Most overrides call
 * the superclass method of the same name and cast its result. A few take another route: I, J and K
 * go through the inherited M, w through z with true, a through C_2, and clone and d_5 through F_2.
 * GlideRequestManager.i creates the instances, so a request started there keeps this type through
 * chained calls.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;

import c4.m_2;

import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;

import k4.f_2;

import app.option.g_2;

public final class GlideRequestBuilder<TranscodeType> extends k_2 {

    @Override
    public final k_2 I(Uri uri) {
        // M is inherited. The cast is checked at run time and throws ClassCastException if M
        // returns any other type. J and K below take the same route.
        return (GlideRequestBuilder) M(uri);
    }

    @Override
    public final k_2 J(String str) {
        return (GlideRequestBuilder) M(str);
    }

    @Override
    public final k_2 K(r3.a_2 model) {
        return (GlideRequestBuilder) M(model);
    }

    @Override
    public final k4.a_2 w(c4.k_2 transformation) {
        // Passes true as the second argument of the inherited z, the same call that
        // GlideRequestOptions.w makes.
        return (GlideRequestBuilder) z(transformation, true);
    }

    public GlideRequestBuilder(com.bumptech.glide.c_2 glide, l_2 requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final k4.a_2 A() {
        return (GlideRequestBuilder) super.A();
    }

    @Override
    public final k_2 B(f_2 listener) {
        return (GlideRequestBuilder) super.B(listener);
    }

    @Override
    public final k_2 C_2(k4.a_2 options) {
        return (GlideRequestBuilder) super.C_2(options);
    }

    @Override
    public final k_2 F_2() {
        return (GlideRequestBuilder) super.F_2();
    }

    @Override
    public final k_2 L(byte[] bytes) {
        return (GlideRequestBuilder) super.L(bytes);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> f(v3.l_2 strategy) {
        return (GlideRequestBuilder) super.f(strategy);
    }

    @Override
    public final k4.a_2 a(k4.a_2 options) {
        // Forwards to super.C_2 rather than super.a, so a and C_2 give the same result for the
        // same options.
        return (GlideRequestBuilder) super.C_2(options);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Uses super.F_2, the same call that d_5 and F_2 make, so all three return through one
        // path.
        return (GlideRequestBuilder) super.F_2();
    }

    @Override
    public final k4.a_2 d_5() {
        return (GlideRequestBuilder) super.F_2();
    }

    @Override
    public final k4.a_2 e(Class cls) {
        return (GlideRequestBuilder) super.e(cls);
    }

    @Override
    public final k4.a_2 g(m_2 value) {
        return (GlideRequestBuilder) super.g(value);
    }

    @Override
    public final k4.a_2 h(f6.b_2 value) {
        return (GlideRequestBuilder) super.h(value);
    }

    @Override
    public final k4.a_2 j() {
        // Sets the inherited L directly and returns this without calling super.j.
        L = true;
        return this;
    }

    @Override
    public final k4.a_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final k4.a_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final k4.a_2 n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final k4.a_2 p(int width, int height) {
        return (GlideRequestBuilder) super.p(width, height);
    }

    @Override
    public final k4.a_2 q(f6.b_2 value) {
        return (GlideRequestBuilder) super.q(value);
    }

    @Override
    public final k4.a_2 r() {
        return (GlideRequestBuilder) super.r();
    }

    @Override
    public final k4.a_2 t(g_2 option, Object value) {
        return (GlideRequestBuilder) super.t(option, value);
    }

    @Override
    public final k4.a_2 u(n4.b_2 signature) {
        return (GlideRequestBuilder) super.u(signature);
    }

    @Override
    public final k4.a_2 v(boolean enabled) {
        return (GlideRequestBuilder) super.v(enabled);
    }
}
