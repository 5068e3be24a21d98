/*
 * Declares suspending, closable log-message storage: insert, batch fetch-and-mark, unmark or
 * delete by ID, and delete by date.
 */
package io.belriza

internal interface DatabaseMessageInterface : AutoCloseable {
    suspend fun insertMessage(logMessageEntity: LogMessageEntity?)

    suspend fun deleteByIdMessage(ids: List<String?>?)

    suspend fun deleteByDateMessage(date: Long)


    suspend fun unMarkMessage(ids: List<String?>?)


    suspend fun getNextBatchAndMarkTransactionMessage(limit: Int): List<LogMessageEntity?>?
}
