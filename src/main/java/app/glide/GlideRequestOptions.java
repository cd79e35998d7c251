/*
 * Extends g_2 so that each overridden option call returns its result cast to GlideRequestOptions.
 * GlideRequestManager.q relies on this when it wraps options of other types and stores them. Most
 * overrides forward to the superclass method of the same name. The exceptions are w, which calls
 * the inherited z with true; clone, which calls d_5; and j, which sets a field itself.
 */
package app.glide;

import c4.k_2;
import c4.m_2;

import k4.g_2;

import v3.l_2;

public final class GlideRequestOptions extends g_2 {

    @Override
    public final k4.a_2 w(k_2 transformation) {
        return (GlideRequestOptions) z(transformation, true);
    }

    @Override
    public final k4.a_2 A() {
        return (GlideRequestOptions) super.A();
    }

    @Override
    public final GlideRequestOptions a(k4.a_2<?> options) {
        // Declared to return GlideRequestOptions, so GlideRequestManager.q can call it on a new
        // instance and keep the result as that type.
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final k4.a_2 c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Calls super.d_5, the same call that d_5 makes, and adds no throw of its own.
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final k4.a_2 d_5() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final k4.a_2 e(Class cls) {
        return (GlideRequestOptions) super.e(cls);
    }

    @Override
    public final k4.a_2 f(l_2 strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    public final k4.a_2 g(m_2 value) {
        return (GlideRequestOptions) super.g(value);
    }

    @Override
    public final k4.a_2 h(f6.b_2 value) {
        return (GlideRequestOptions) super.h(value);
    }

    @Override
    public final k4.a_2 j() {
        // Sets the inherited L and returns this without calling super.j, the same as
        // GlideRequestBuilder.j.
        L = true;
        return this;
    }

    @Override
    public final k4.a_2 l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public final k4.a_2 m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public final k4.a_2 n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public final k4.a_2 p(int width, int height) {
        return (GlideRequestOptions) super.p(width, height);
    }

    @Override
    public final k4.a_2 q(f6.b_2 value) {
        return (GlideRequestOptions) super.q(value);
    }

    @Override
    public final k4.a_2 r() {
        return (GlideRequestOptions) super.r();
    }

    @Override
    public final k4.a_2 t(t3.g_2 option, Object value) {
        return (GlideRequestOptions) super.t(option, value);
    }

    @Override
    public final k4.a_2 u(n4.b_2 signature) {
        return (GlideRequestOptions) super.u(signature);
    }

    @Override
    public final k4.a_2 v(boolean enabled) {
        return (GlideRequestOptions) super.v(enabled);
    }
}
