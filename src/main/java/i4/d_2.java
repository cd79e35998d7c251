package i4;

import android.content.Context;

import com.bumptech.glide.h_2;

/**
 * b is empty here, so a subclass that does not override it does nothing.
 */
public abstract class d_2 implements f_2 {

    @Override
    public void b(Context context, com.bumptech.glide.c_2 glide, h_2 registry) {
    }
}
