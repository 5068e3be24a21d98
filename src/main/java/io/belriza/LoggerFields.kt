/*
 * Read-only key-value pairs that Logger attaches to errors and metrics.
 */
package io.belriza

interface LoggerFields {
    val fields: Map<String, Any?>
}
