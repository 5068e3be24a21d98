/*
 * Returns (list.hashCode() + i) * i2, and int overflow wraps silently.
 */
package io.privonor.wave;

import java.util.List;

public abstract class HashUtil {
    public static final int combineHash(List<?> list, int i, int i2) {
        return (list.hashCode() + i) * i2;
    }
}
