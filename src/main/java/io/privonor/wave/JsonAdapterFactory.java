package io.privonor.wave;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Creates an {@link JsonAdapter} for a type and its set of annotations.
 */
public interface JsonAdapterFactory extends JsonAdapter.Factory {
    JsonAdapter<?> create(Type type, Set<? extends Annotation> set, Moshi moshi);
}
