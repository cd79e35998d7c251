/*
 * Creates a GlideModule by reflection from a fully qualified class name and turns each failure
 * into an unchecked exception.
 */
package i4;

import java.lang.reflect.InvocationTargetException;
import androidx.activity.Utils2;

@Deprecated
public final class e {

    /**
     * Loads the class, calls its no-argument declared constructor, then checks that the result is
     * a GlideModule; a missing class raises IllegalArgumentException and every other failure
     * raises RuntimeException.
     */
    public static com.bumptech.glide.module.GlideModule a(String str) {
        Class cls;
        Object obj;
        try {
            cls = Class.forName(str);
            obj = cls;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            obj = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (InstantiationException e) {
            // b always throws, so the throw null after it is never reached.
            b(e, cls);
            throw null;
        } catch (IllegalAccessException e) {
            b(e, cls);
            throw null;
        } catch (NoSuchMethodException e) {
            b(e, cls);
            throw null;
        } catch (InvocationTargetException e) {
            b(e, cls);
            throw null;
        }
        if (obj instanceof com.bumptech.glide.module.GlideModule) {
            return (com.bumptech.glide.module.GlideModule) obj;
        }
        throw new RuntimeException(Utils2.append("Expected instanceof GlideModule, but found: ", obj));
    }

    /**
     * Keeps the reflective failure as the cause and names the class in the message.
     */
    public static void b(ReflectiveOperationException e, Class<?> cls) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, e);
    }
}
