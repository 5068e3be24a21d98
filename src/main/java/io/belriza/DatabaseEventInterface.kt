/*
 * Declares suspending, closable storage for user events: insert, batch fetch-and-mark, then mark,
 * unmark or delete by ID.
 */
package io.belriza

internal interface DatabaseEventInterface : AutoCloseable {
    suspend fun insertEvent(event: UserEventEntity)

    suspend fun getNextBatchAndMarkTransactionEvent(limit: Int): List<PublishingEvent>?

    suspend fun markEvent(ids: List<String?>?)

    suspend fun deleteByIdEvent(ids: List<String?>?)

    suspend fun unMarkEvent(ids: List<String?>?)
}
