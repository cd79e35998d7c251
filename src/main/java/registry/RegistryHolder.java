package registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import collection.KeyedMap;
import decode.DecodeChain;
import decode.DecodeStep;
import keys.ClassKey;
import bitmap.transcode.DeviceCallbacks;

/**
 * Holds per-instance chains keyed by ClassKey, plus one shared fallback chain built once at class
 * load.
 */
final public class RegistryHolder {
    public static final DecodeChain<?, ?, ?> defaultRegistry;

    public final KeyedMap<ClassKey, DecodeChain<?, ?, ?>> entries =
            new KeyedMap<>();
    /**
     * Read and replaced atomically, so threads can swap the current key without locking.
     */
    public final AtomicReference<ClassKey> currentKey = new AtomicReference<>();

    static {
         // Chain over Object types with a single step and an empty decoder list
         defaultRegistry =
                new DecodeChain<>(Object.class, Object.class, Object.class,
                        Collections.singletonList(
                                        new DecodeStep<>
                                                (Object.class, Object.class, Object.class,
                                                        Collections.emptyList(), new DeviceCallbacks(), null))
                        ,
                        null
                );
    }
}
