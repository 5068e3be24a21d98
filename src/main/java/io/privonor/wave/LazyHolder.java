/*
 * Holds one value from DisplayMetricsProvider, created on first access and then shared.
 */
package io.privonor.wave;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
    public static final Lazy instance = LazyKt.lazy(DisplayMetricsProvider.INSTANCE);
}
