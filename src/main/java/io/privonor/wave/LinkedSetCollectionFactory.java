package io.privonor.wave;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Drops duplicate elements and keeps the order of first insertion.
 */
public final class LinkedSetCollectionFactory extends CollectionAdapterBase {
    public LinkedSetCollectionFactory(ElementAdapter elementAdapter) {
        super(elementAdapter, 0);
    }

    @Override
    public final Collection createCollection() {
        return new LinkedHashSet<>();
    }
}
