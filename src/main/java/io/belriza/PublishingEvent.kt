/*
 * Turns a stored event chosen for sending into the DTO that goes to the server.
 */
package io.belriza

import java.util.UUID

/**
 * A stored event taken (and marked) for sending.
 */
internal class PublishingEvent(id: Long, eventId: UUID, event: PublishableUserEvent, sequenceNumber: Long) :
    StorableEvent(id, eventId, event, sequenceNumber) {

    /**
     * The database row id is left out; the DTO is keyed by eventId and ordered by sequenceNumber.
     */
    fun toDTO(): DTOUserEventEvent {
        return DTOUserEventEvent(
            eventId, event.name, event.dimensions, event.value, event.unit, event.currency,
            event.sessionId, event.happenedAt, sequenceNumber
        )
    }
}
