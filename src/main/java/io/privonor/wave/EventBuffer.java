package io.privonor.wave;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Event list plus one flag. Executor threads add while the stage runner walks the list, so the list
 * is copy-on-write and the flag volatile: the runner sets the flag before its walk, and an adder that
 * finds it set after adding takes its event back out and runs it.
 */
public final class EventBuffer<T> {
    public volatile boolean flag;

    public final List<T> events = new CopyOnWriteArrayList<>();
}
