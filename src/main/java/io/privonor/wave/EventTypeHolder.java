/*
 * Abstract base that keeps one user statistics event type; the two-argument constructor ignores
 * its int.
 */
package io.privonor.wave;

import io.privonor.wave.api.user_statistics.service.v1.EventType;

public abstract class EventTypeHolder {
    public final EventType eventType;

    public EventTypeHolder(EventType eventType, int marker) {
        this(eventType);
    }

    public EventTypeHolder(EventType eventType) {
        this.eventType = eventType;
    }
}
