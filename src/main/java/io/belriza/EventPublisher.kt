package io.belriza

import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Stores each published event, then sends the stored ones in batches to "/events". A batch that
 * fails recoverably (a network problem) stays stored and is sent again after the retry delay, by
 * one resend that flushes what is stored then; one the classifier finds unrecoverable (a 4xx
 * answer) is dropped, unless the shutdown cut it off.
 */
internal class EventPublisher(
    private val events: EventRepository,
    private val sender: Sender,
    private val runner: TaskRunner,
    private val logger: Logger,
    private val classifier: ErrorClassifier,
    private val retryDelayMs: Long,
    private val nextSequenceNumber: () -> Long,
    private val batch: suspend (List<DTOUserEventEvent>) -> DTOUserEvent
) {
    private val sending = Mutex()
    @Volatile
    private var resendPending = false

    suspend fun publish(event: PublishableUserEvent) {
        events.storeEntity(PublishingEvent(0L, UUID.randomUUID(), event, nextSequenceNumber()))
        runner.launch("send events") { flush() }
    }

    suspend fun flush() {
        sending.withLock {
            if (resendPending) return
            while (true) {
                val stored = events.fetchNextBatchAndMark(BATCH_SIZE).orEmpty()
                if (stored.isEmpty()) return
                val ids = stored.map { it.id.toString() }
                try {
                    sender.post("/events", batch(stored.map { it.toDTO() }))
                } catch (e: Exception) {
                    // Cut off by shutdown(): the batch stays stored, and the next start takes it again.
                    if (e is NetworkShutdownException) return
                    if (!classifier.unrecoverable(e)) {
                        events.unMarkEntitiesById(ids)
                        logger.info("Sending events failed, retrying in $retryDelayMs ms: $e")
                        resendPending = true
                        runner.launch("resend events") {
                            delay(retryDelayMs)
                            resendPending = false
                            flush()
                        }
                        return
                    }
                    logger.error("Sending events failed, dropped ${ids.size}", e)
                }
                events.deleteEntities(ids)
            }
        }
    }

    private companion object {
        const val BATCH_SIZE = 100
    }
}
