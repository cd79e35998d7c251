/*
 * Declares one method, b, which takes a Context, a Glide instance and a Registry.
 */
package i4;

import android.content.Context;
import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;


@Deprecated
public interface f_2 {
    void b(Context context, Glide glide, Registry registry);
}
