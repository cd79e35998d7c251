package i4;

import android.content.Context;

/**
 * Both hooks are empty, so a subclass overrides only the ones it needs.
 */
public abstract class a_2 extends d_2 implements com.bumptech.glide.module.AppliesOptions {

    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
    }

    public void c() {
    }
}
