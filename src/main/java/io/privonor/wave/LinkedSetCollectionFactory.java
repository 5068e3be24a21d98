/*
 * Supplies the inherited JSON collection adapter with a new, empty LinkedHashSet on each
 * createCollection call; the set ignores repeated additions and keeps first-insertion order.
 */
package io.privonor.wave;

import com.squareup.moshi.JsonAdapter;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class LinkedSetCollectionFactory extends CollectionJsonAdapter {
    public LinkedSetCollectionFactory(JsonAdapter elementAdapter) {
        super(elementAdapter);
    }

    @Override
    public final Collection createCollection() {
        return new LinkedHashSet<>();
    }
}
