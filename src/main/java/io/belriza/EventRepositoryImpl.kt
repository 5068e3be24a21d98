/*
 * Backs EventPublisher's cycle of store, fetch-and-mark, unmark and delete with
 * DatabaseEventInterface, passing ids and limits straight through.
 */
package io.belriza

internal class EventRepositoryImpl(private val database: DatabaseEventInterface) : EventRepository {
    override suspend fun storeEntity(event: PublishingEvent?) {
        event ?: return
        // A null event stores nothing; otherwise the row is built from eventId, the event and its
        // sequence number, not from the PublishingEvent's id.
        database.insertEvent(UserEventEntity(event.eventId, event.event, event.sequenceNumber))
    }

    override suspend fun fetchNextBatchAndMark(limit: Int): List<PublishingEvent>? =
        database.getNextBatchAndMarkTransactionEvent(limit)

    override suspend fun deleteEntities(ids: List<String>?) = database.deleteByIdEvent(ids)

    override suspend fun markEntitiesById(ids: List<String?>?) = database.markEvent(ids)

    override suspend fun unMarkEntitiesById(ids: List<String?>?) = database.unMarkEvent(ids)

    override fun close() = database.close()
}
