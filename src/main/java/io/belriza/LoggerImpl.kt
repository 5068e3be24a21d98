/*
 * Sends each Logger call to Android's logcat: info at info level, errors at error level, and
 * metrics at debug level.
 */
package io.belriza

import android.util.Log

/**
 * Writes to logcat under the tag "BelriZa".
 */
class LoggerImpl : Logger {
    override fun info(message: String) {
        Log.i(TAG, message)
    }

    override fun error(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }

    /**
     * The map is appended in its toString form, e.g. "sync failed {count=3}".
     */
    override fun error(message: String, fields: LoggerFields) {
        Log.e(TAG, message + " " + fields.fields)
    }

    /**
     * A metric named "sync" with value 2.0 logs "sync=2.0 {...}".
     */
    override fun publishMetric(metric: Metric, value: Double, fields: LoggerFields) {
        Log.d(TAG, metric.name + "=" + value + " " + fields.fields)
    }

    private companion object {
        const val TAG = "BelriZa"
    }
}
