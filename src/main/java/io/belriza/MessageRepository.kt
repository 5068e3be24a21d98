/*
 * Adapts the message storage of DatabaseMessageInterface to EntityRepository, passing each call
 * straight through with its arguments unchanged.
 */
package io.belriza

internal class MessageRepository(private val database: DatabaseMessageInterface) : EntityRepository {
    override suspend fun fetchNextBatchAndMark(limit: Int): List<LogMessageEntity?>? =
        database.getNextBatchAndMarkTransactionMessage(limit)

    override suspend fun deleteEntities(ids: List<String?>?) = database.deleteByIdMessage(ids)

    override suspend fun unMarkEntitiesById(ids: List<String?>?) = database.unMarkMessage(ids)

    override suspend fun removeEntitiesByDate(date: Long) = database.deleteByDateMessage(date)

    /**
     * A non-null entity that isn't a LogMessageEntity makes the cast throw ClassCastException; a
     * null passes through as null.
     */
    override suspend fun storeEntity(entity: Any?) = database.insertMessage(entity as LogMessageEntity?)

    override fun close() = database.close()
}
