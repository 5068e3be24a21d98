package io.privonor.wave;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * RUNTIME retention keeps the annotation visible to reflection while the program runs.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
