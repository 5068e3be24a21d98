/*
 * Declares a closable, untyped entity repository whose batch fetch-and-mark defaults to 100 items;
 * it also stores, unmarks and deletes.
 */
package io.belriza

internal interface EntityRepository : AutoCloseable {
    suspend fun fetchNextBatchAndMark(limit: Int = 100): List<*>?

    suspend fun deleteEntities(ids: List<String?>?)

    suspend fun unMarkEntitiesById(ids: List<String?>?)

    suspend fun removeEntitiesByDate(date: Long)

    suspend fun storeEntity(entity: Any?)

}
