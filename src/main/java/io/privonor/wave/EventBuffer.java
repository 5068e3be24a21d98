package io.privonor.wave;

import java.util.ArrayList;

/**
 * Mutable event list plus one flag; neither field is synchronized.
 */
public final class EventBuffer<T> {
    public boolean flag;

    public final ArrayList<T> events = new ArrayList<>();
}
