/*
 * An abstract base that implements f_2 with a b method that does nothing.
 */
package i4;

import android.content.Context;
import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;


public abstract class d_2 implements f_2 {

    @Override
    public void b(Context context, Glide glide, Registry registry) {
    }
}
