/*
 * Base event record that pairs a row id, event UUID and sequence number with the wrapped event,
 * whose time it exposes.
 */
package io.belriza

import java.util.Date
import java.util.UUID

abstract class StorableEvent(
    val id: Long,
    val eventId: UUID,
    val event: PublishableUserEvent,
    val sequenceNumber: Long
) {
    internal val happenedAt: Date get() = event.happenedAt

    override fun toString(): String {
        return "StorableEvent(id=$id, eventId=$eventId, event=$event, happenedAt=$happenedAt, sequenceNumber=$sequenceNumber)"
    }
}
