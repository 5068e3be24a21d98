package io.privonor.wave;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime field annotation carrying an ignore flag and an optional name;
 * a name of {@code "\u0000"} means none was given.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoFieldOption {
    boolean ignore() default false;

    String name() default "\u0000";
}
