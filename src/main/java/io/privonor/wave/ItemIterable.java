/*
 * Abstract iterable whose subclasses supply items through getItems.
 */
package io.privonor.wave;

import java.util.Iterator;

public abstract class ItemIterable implements Iterable {

    @Override
    public final Iterator iterator() {
        // Every call returns a new IntIterator2 over this object, so iterations do not share
        // position.
        return new IntIterator2(this);
    }

    public abstract BitSetIterator getItems();
}
