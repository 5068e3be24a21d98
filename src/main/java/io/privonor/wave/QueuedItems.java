/*
 * Mutable holder that pairs a flag and a value with an unsynchronized item list.
 */
package io.privonor.wave;

import java.util.ArrayList;

public final class QueuedItems {
    public boolean flag;
    public Object value;

    public final ArrayList items = new ArrayList();
}
