package io.privonor.wave;

import java.util.ArrayList;

/**
 * Holds a list of items plus one separate value, which starts as null.
 */
public final class ValueList {
    public final ArrayList items = new ArrayList();
    public Object value;
}
