package io.privonor.wave;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds a list of items plus one separate value, which starts as null.
 */
public final class ValueList {
    // Lifecycle callbacks walk the list while executor threads add to it.
    public final List<Function1<Object, Unit>> items = new CopyOnWriteArrayList<>();
    public Object value;

    /** The actions waiting for the value: its callers name the list so. */
    public List<Function1<Object, Unit>> getListeners() {
        return items;
    }

    public List<Function1<Object, Unit>> getPendingActions() {
        return items;
    }
}
