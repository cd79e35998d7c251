package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;



public final class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder i(Class cls) {
        // Builders are always made as GlideRequestBuilder. This is what lets the casts in the
        // methods below hold.
        return new GlideRequestBuilder<>(a, this, cls, b);
    }

    @Override
    public final RequestBuilder j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public final RequestBuilder k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final RequestBuilder m(Uri uri) {
        return (GlideRequestBuilder) super.m(uri);
    }

    @Override
    public final RequestBuilder o(byte[] bytes) {
        return (GlideRequestBuilder) super.o(bytes);
    }

    @Override
    public final void q(RequestOptions options) {
        // Options of any other type are first passed to a() on a new GlideRequestOptions, so o is
        // always built from this subclass.
        if (!(options instanceof GlideRequestOptions)) {
            options = new GlideRequestOptions().a(options);
        }
        // The manager's lock is held while o is assigned.
        synchronized (this) {
            o = options.d_5().c();
        }
    }

    @Override
    public final GlideRequestBuilder<Drawable> n(String str) {
        return (GlideRequestBuilder) super.n(str);
    }
}
