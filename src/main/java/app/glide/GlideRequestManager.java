/*
 * Extends l_2 so that the requests it creates are GlideRequestBuilder instances and the options it
 * stores are GlideRequestOptions, whatever type the caller passes in.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.manager.h_2;
import com.bumptech.glide.manager.o_2;

import k4.g_2;

public final class GlideRequestManager extends l_2 {

    public GlideRequestManager(com.bumptech.glide.c_2 glide, h_2 lifecycle, o_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final k_2 i(Class cls) {
        // Passes the inherited a and b in the glide and context slots, with this manager as
        // requestManager.
        return new GlideRequestBuilder<>(a, this, cls, b);
    }

    @Override
    public final k_2 j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public final k_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final k_2 m(Uri uri) {
        return (GlideRequestBuilder) super.m(uri);
    }

    @Override
    public final k_2 o(byte[] bytes) {
        return (GlideRequestBuilder) super.o(bytes);
    }

    @Override
    public final void q(g_2 options) {
        // Options of any other type are merged into a new GlideRequestOptions through its a, so
        // the stored value goes through that class's overrides.
        if (!(options instanceof GlideRequestOptions)) {
            options = new GlideRequestOptions().a(options);
        }
        // o is assigned while this manager's monitor is held.
        synchronized (this) {
            o = options.d_5().c();
        }
    }

    @Override
    public final GlideRequestBuilder<Drawable> n(String str) {
        return (GlideRequestBuilder) super.n(str);
    }
}
