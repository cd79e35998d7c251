/*
 * Lets Glide load image data through OkHttp. loadData copies the URL and headers into an OkHttp
 * request and enqueues it with this object as the callback; onResponse or onFailure then reports a
 * stream or an error to the Glide callback that loadData stored. cancel stops the in-flight call,
 * and cleanup closes the stream and body afterwards.
 */
package net.misarex;

import android.util.Log;


import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;


import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;
import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.ResponseBody;
import okhttp3.Request;
import com.bumptech.glide.load.model.GlideUrl;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;


public final class OkHttpFetcher implements DataFetcher<InputStream>, Callback {
    public final Call.Factory callFactory;
    public final GlideUrl request;
    public InputStream responseStream;
    public ResponseBody responseBody;
    public DataFetcher.DataCallback<? super InputStream> callback;
    /**
     * volatile because cancel may run on a different thread from the one that set the call in
     * loadData.
     */
    public volatile Call call;

    public OkHttpFetcher(Call.Factory callFactory, GlideUrl request) {
        this.callFactory = callFactory;
        this.request = request;
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void cleanup() {
        try {
            InputStream inputStream = this.responseStream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException ignored) {
        }

        ResponseBody body = this.responseBody;
        if (body != null) {
            body.close();
        }

        this.callback = null;
    }

    @Override
    public final void cancel() {
        Call localCall = this.call;
        if (localCall != null) {
            localCall.cancel();
        }

    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder2 = new Request.Builder();
        requestBuilder2.url(request.toStringUrl());

        // Each GlideUrl header is copied with addHeader; a null name or value fails the checks
        // below.
        Iterator headerIterator = this.request.getHeaders().entrySet().iterator();

        while (headerIterator.hasNext()) {
            Map.Entry headerEntry = (Map.Entry) headerIterator.next();
            String key = (String) headerEntry.getKey();
            String value = (String) headerEntry.getValue();
            Intrinsics.checkNotNullParameter(key, "name");
            Intrinsics.checkNotNullParameter(value, "value");
            requestBuilder2.addHeader(key, value);
        }


        Request request2 = requestBuilder2.build();
        // The callback is stored before enqueue because the response can arrive on OkHttp's thread
        // right away.
        this.callback = callback;
        this.call = this.callFactory.newCall(request2);
        this.call.enqueue(this);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("OkHttpFetcher", 3)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }

        this.callback.onLoadFailed(e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Kept even for an error status so that cleanup can close it.
        this.responseBody = response.body();
        if (response.isSuccessful()) {
            ResponseBody checkedBody = this.responseBody;
            Preconditions.checkNotNull(checkedBody);
            // contentLength is -1 when the size is unknown; that value goes to
            // ContentLengthInputStream as is.
            long contentLength = checkedBody.contentLength();
            InputStream body = this.responseBody.byteStream();
            responseStream = ContentLengthInputStream.obtain(body, contentLength);
            this.callback.onDataReady(this.responseStream);
        } else {
            // A status such as 404 becomes an HttpException carrying the response message and
            // code.
            this.callback.onLoadFailed(new HttpException(response.message(), response.code(), null));
        }

    }
}
