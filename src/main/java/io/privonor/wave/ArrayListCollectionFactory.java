/*
 * Supplies the collection for the inherited JSON collection adapter: each createCollection call
 * returns a new, empty ArrayList, which keeps insertion order and allows duplicates.
 */
package io.privonor.wave;

import java.util.ArrayList;
import com.squareup.moshi.JsonAdapter;
import java.util.Collection;

public final class ArrayListCollectionFactory extends CollectionJsonAdapter {
    public ArrayListCollectionFactory(JsonAdapter elementAdapter) {
        super(elementAdapter);
    }

    @Override
    public final Collection createCollection() {
        return new ArrayList<>();
    }
}
