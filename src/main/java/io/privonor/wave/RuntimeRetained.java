/*
 * Marker annotation with no members, kept at runtime for reflection.
 */
package io.privonor.wave;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeRetained {
}
