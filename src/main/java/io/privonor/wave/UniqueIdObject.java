package io.privonor.wave;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Base class whose instances each take a distinct id from a shared counter
 * that counts down from zero.
 */
public abstract class UniqueIdObject {
    public static final AtomicLong idCounter = new AtomicLong(0L);
    /**
     * The first instance gets -1 and the next -2. decrementAndGet is atomic, so concurrent
     * constructions never share an id.
     */
    public final long id = UniqueIdObject.idCounter.decrementAndGet();

    public abstract boolean isSameAs(UniqueIdObject o);

    public abstract Object resolve();

    public abstract int computeHash();

    public abstract boolean matches(UniqueIdObject o);
}
