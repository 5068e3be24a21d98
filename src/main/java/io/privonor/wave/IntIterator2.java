/*
 * Adapts the BitSetIterator taken once from an ItemIterable at construction to java.util.Iterator,
 * passing hasNext and next straight through.
 */
package io.privonor.wave;

import java.util.Iterator;

public final class IntIterator2 implements Iterator {
    public final BitSetIterator iterator;

    public IntIterator2(ItemIterable itemIterable) {
        this.iterator = itemIterable.getItems();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.iterator.next();
    }
}
