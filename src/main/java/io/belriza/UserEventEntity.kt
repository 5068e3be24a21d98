package io.belriza

import java.util.UUID

/**
 * An event about to be stored: the database assigns its id.
 */
internal class UserEventEntity(eventId: UUID, event: PublishableUserEvent, sequenceNumber: Long) :
    StorableEvent(0L, eventId, event, sequenceNumber)
