/*
 * Only fromJson changes behavior: the flag is set for the delegate's read and then put back.
 * Writing, leniency and toString go to the delegate.
 */
package io.privonor.wave

/**
 * Delegates to [delegate], making the reader fail on unknown names while reading.
 */
class FailOnUnknownAdapter<T>(val delegate: JsonAdapter<T>) : JsonAdapter<T>() {
    override fun fromJson(reader: JsonReader): T? {
        val oldFailOnUnknown = reader.failOnUnknown
        try {
            reader.failOnUnknown = true
            return delegate.fromJson(reader)
        } finally {
            // Restoring in finally returns the reader's earlier setting even when the delegate
            // throws.
            reader.failOnUnknown = oldFailOnUnknown
        }
    }

    override val isLenient: Boolean
        get() = delegate.isLenient

    override fun toJson(writer: JsonWriter, value: T?) {
        delegate.toJson(writer, value)
    }

    override fun toString(): String = "$delegate.failOnUnknown()"
}
