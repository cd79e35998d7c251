/*
 * An abstract base that adds empty default bodies for a and c.
 */
package i4;

import android.content.Context;

public abstract class a_2 extends d_2 implements b_2 {

    @Override
    public void a(Context context, com.bumptech.glide.d_2 builder) {
    }

    public void c() {
    }
}
