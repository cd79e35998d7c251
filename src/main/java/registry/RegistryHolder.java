package registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.util.MultiClassKey;

/**
 * Holds per-instance chains keyed by MultiClassKey, plus one shared fallback chain built once at class
 * load.
 */
final public class RegistryHolder {
    public static final LoadPath<?, ?, ?> defaultRegistry;

    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> entries =
            new ArrayMap<>();
    /**
     * Read and replaced atomically, so threads can swap the current key without locking.
     */
    public final AtomicReference<MultiClassKey> currentKey = new AtomicReference<>();

    static {
         // Chain over Object types with a single step and an empty decoder list
         defaultRegistry =
                new LoadPath<>(Object.class, Object.class, Object.class,
                        Collections.singletonList(
                                        new DecodePath<>
                                                (Object.class, Object.class, Object.class,
                                                        Collections.emptyList(), UnitTranscoder.get(), null))
                        ,
                        null
                );
    }
}
