package io.belriza

/**
 * One unit of work for the TaskRunner.
 */
interface Task {
    suspend fun execute(): Any?
}
