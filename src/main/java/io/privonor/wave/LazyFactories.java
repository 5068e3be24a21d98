/*
 * Holds three Kotlin Lazy values. Each is computed once, from its factory singleton, on first
 * access under Kotlin's default synchronized mode.
 */
package io.privonor.wave;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyFactories {

    public static final Lazy defaultLazy = LazyKt.lazy(MainFactory.INSTANCE);
    public static final Lazy secondLazy = LazyKt.lazy(ThreadPoolFactory.INSTANCE);
    public static final Lazy thirdLazy = LazyKt.lazy(DefaultFactory.INSTANCE);
}
