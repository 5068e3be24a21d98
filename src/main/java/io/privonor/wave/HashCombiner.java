package io.privonor.wave;

public abstract class HashCombiner {
    /**
     * int arithmetic wraps silently on overflow. For example, hash 2 with offset 1 and multiplier
     * 31 gives 93.
     */
    public static int combineHash(String str, int offset, int multiplier) {
        return (str.hashCode() + offset) * multiplier;
    }
}
