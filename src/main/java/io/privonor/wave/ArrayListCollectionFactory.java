package io.privonor.wave;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps duplicates and insertion order of decoded elements.
 */
public final class ArrayListCollectionFactory extends CollectionAdapterBase {
    public ArrayListCollectionFactory(ElementAdapter elementAdapter) {
        super(elementAdapter, 0);
    }

    @Override
    public final Collection createCollection() {
        return new ArrayList<>();
    }
}
