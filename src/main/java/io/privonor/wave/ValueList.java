package io.privonor.wave;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds a list of items plus one separate value, which starts as null.
 */
public final class ValueList {
    public final ArrayList<Function1<Object, Unit>> items = new ArrayList<>();
    public Object value;

    /** The actions waiting for the value: its callers name the list so. */
    public ArrayList<Function1<Object, Unit>> getListeners() {
        return items;
    }

    public ArrayList<Function1<Object, Unit>> getPendingActions() {
        return items;
    }
}
