/*
 * Declares a closable repository of publishing events: store, fetch-and-mark batches, mark or
 * unmark, and delete by ID.
 */
package io.belriza

internal interface EventRepository : AutoCloseable {
    suspend fun storeEntity(event: PublishingEvent?)

    suspend fun fetchNextBatchAndMark(limit: Int): List<PublishingEvent>?

    suspend fun deleteEntities(ids: List<String>?)

    suspend fun markEntitiesById(ids: List<String?>?)

    suspend fun unMarkEntitiesById(ids: List<String?>?)
}
