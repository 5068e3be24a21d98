package io.belriza

import android.content.Context

/**
 * Waits for the attribution, which brings the test group, then reads it from Store.
 */
internal class TestGroupIdReaderTask(
    private val context: Context,
    private val attributionFuture: AsyncFuture<*>
) : Task {
    override suspend fun execute(): Int? {
        attributionFuture.await()
        return Store.getTestGroupId(context).id
    }

    class TestGroupId(val id: Int?)
}
