/*
 * Declares suspending, closable log-metric storage: insert, batch fetch-and-mark, unmark or delete
 * by ID, delete by date; only the batch fetch returns data.
 */
package io.belriza

internal interface DatabaseMetricInterface : AutoCloseable {
    suspend fun insertMetric(logMetricEntity: LogMetricEntity?): Void?

    suspend fun getNextBatchAndMarkTransactionMetric(batchSize: Int): List<LogMetricEntity?>?

    suspend fun unMarkMetric(ids: List<String>): Void?

    suspend fun deleteByIdMetric(ids: List<String>): Void?

    suspend fun deleteByDateMetric(date: Long): Void?
}
