package io.belriza

/**
 * Receives the SDK's messages and metrics. Set one with SdkBuilder.setLogger.
 */
interface Logger {
    fun info(message: String)

    fun error(message: String, throwable: Throwable)

    fun error(message: String, fields: LoggerFields)

    fun publishMetric(metric: Metric, value: Double, fields: LoggerFields)
}
