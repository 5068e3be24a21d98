package io.belriza

import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date
import kotlin.random.Random
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * The SDK's Logger: passes everything to the host's logger, keeps breadcrumbs for crash reports,
 * and stores a sample of messages and metrics, which it sends to the server as DTOLogInput.
 * Sampling follows the server's DTOAttributionOutputSdkLog: a rule for the name, else the level's
 * percentage; with no config, errors and metrics are all kept and info messages none.
 */
internal class LogPublisher(
    private val delegate: Logger,
    private val messages: EntityRepository,
    private val metrics: EntityRepository,
    private val runner: TaskRunner,
    private val formatter: Formatter
) : Logger {
    @Volatile
    var sdkLog: DTOAttributionOutputSdkLog? = null
    var breadCrumbReporter: BreadCrumbReporter? = null
    var sender: Sender? = null
    var versions: (() -> Pair<DTOAppVersion, DTOSdkVersion>)? = null
    private val flushing = Mutex()

    override fun info(message: String) {
        delegate.info(message)
        store(LogLevel.INFO, message, LoggerFieldsImpl())
    }

    override fun error(message: String, throwable: Throwable) {
        delegate.error(message, throwable)
        val trace = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
        store(LogLevel.ERROR, message, LoggerFieldsImpl().with("exception", trace))
    }

    override fun error(message: String, fields: LoggerFields) {
        delegate.error(message, fields)
        store(LogLevel.ERROR, message, fields)
    }

    override fun publishMetric(metric: Metric, value: Double, fields: LoggerFields) {
        delegate.publishMetric(metric, value, fields)
        if (!sampled("metric", metric.name)) return
        val entity = LogMetricEntity(null, metric.name, value, JSONObject(fields.fields).toString(), System.currentTimeMillis())
        runner.launch("store metric") {
            metrics.storeEntity(entity)
            flush()
        }
    }

    private fun store(level: LogLevel, message: String, fields: LoggerFields) {
        breadCrumbReporter?.addBreadCrumb(BreadCrumb(message, "log", level, mutableListOf(fields), Date()))
        if (!sampled(level.toString(), message)) return
        val entity = LogMessageEntity(null, level.toString(), message, JSONObject(fields.fields).toString(), System.currentTimeMillis())
        runner.launch("store log") {
            messages.storeEntity(entity)
            flush()
        }
    }

    private fun sampled(level: String, name: String): Boolean {
        val log = sdkLog
        val percentage = log?.rules?.firstOrNull { it.name == name }?.percentage
            ?: log?.logPercentage?.get(level)
            ?: if (level == "info") 0.0 else 100.0
        return Random.nextDouble() * 100 < percentage
    }

    /**
     * Sends what is stored, one batch at a time, once a sender is set (after build()). A batch that
     * fails recoverably stays stored for the next flush; an unrecoverable one is dropped.
     */
    suspend fun flush() {
        val sender = sender ?: return
        val versions = versions ?: return
        flushing.withLock {
            while (true) {
                @Suppress("UNCHECKED_CAST")
                val messageBatch = (messages.fetchNextBatchAndMark() as List<LogMessageEntity?>?).orEmpty().filterNotNull()
                @Suppress("UNCHECKED_CAST")
                val metricBatch = (metrics.fetchNextBatchAndMark() as List<LogMetricEntity?>?).orEmpty().filterNotNull()
                if (messageBatch.isEmpty() && metricBatch.isEmpty()) return
                val (appVersion, sdkVersion) = versions()
                val messageIds = messageBatch.map { it.id }
                val metricIds = metricBatch.map { it.id }
                try {
                    sender.post("/logs", DTOLogInput(messageBatch.map { it.toDTO() }, metricBatch.map { it.toDTO() }, appVersion, sdkVersion, Date()))
                } catch (e: Exception) {
                    if (!TrackingEventErrorClassifier.getInstance().unrecoverable(e)) {
                        messages.unMarkEntitiesById(messageIds)
                        metrics.unMarkEntitiesById(metricIds)
                        delegate.error("Sending logs failed, kept for later", e)
                        return
                    }
                    delegate.error("Sending logs failed, dropped", e)
                }
                messages.deleteEntities(messageIds)
                metrics.deleteEntities(metricIds)
            }
        }
    }
}
