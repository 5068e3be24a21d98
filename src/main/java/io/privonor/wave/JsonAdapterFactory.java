package io.privonor.wave;

import java.lang.reflect.Type;
import java.util.Set;

/**
 * Creates an {@link rr} for a type and its set of annotations.
 */
public interface JsonAdapterFactory {
    rr create(Type type, Set set, er moshi);
}
