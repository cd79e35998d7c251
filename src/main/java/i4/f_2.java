package i4;

import android.content.Context;

import com.bumptech.glide.h_2;

@Deprecated
public interface f_2 {
    /**
     * Implementers get the Context, the glide object and the registry in one call.
     */
    void b(Context context, com.bumptech.glide.c_2 glide, h_2 registry);
}
