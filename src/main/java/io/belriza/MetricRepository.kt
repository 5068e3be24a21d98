/*
 * Adapts the metric storage of DatabaseMetricInterface to EntityRepository.
 */
package io.belriza

internal class MetricRepository(private val database: DatabaseMetricInterface) : EntityRepository {
    override suspend fun fetchNextBatchAndMark(limit: Int): List<LogMetricEntity?>? =
        database.getNextBatchAndMarkTransactionMetric(limit)

    override suspend fun deleteEntities(ids: List<String?>?) {
        // A null list becomes empty and null ids are dropped before the database sees them, so
        // [null, "a"] deletes only "a".
        database.deleteByIdMetric(ids.orEmpty().filterNotNull())
    }

    override suspend fun unMarkEntitiesById(ids: List<String?>?) {
        database.unMarkMetric(ids.orEmpty().filterNotNull())
    }

    override suspend fun removeEntitiesByDate(date: Long) {
        database.deleteByDateMetric(date)
    }

    override suspend fun storeEntity(entity: Any?) {
        // A non-null entity of another type makes the cast throw ClassCastException.
        database.insertMetric(entity as LogMetricEntity?)
    }

    override fun close() = database.close()
}
