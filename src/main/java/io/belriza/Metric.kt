/*
 * A metric known only by its name, which LoggerImpl logs before the value.
 */
package io.belriza

class Metric(val name: String)
