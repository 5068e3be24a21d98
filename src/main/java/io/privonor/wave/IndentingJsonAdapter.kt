/*
 * Wraps a JsonAdapter so values are written with a given indent, while reading and lenience are
 * delegated unchanged.
 */
package io.privonor.wave

class IndentingJsonAdapter<T>(
    val delegate: JsonAdapter<T>,
    val indent: String
) : JsonAdapter<T>() {
    override fun fromJson(
        reader: JsonReader
    ): T? = delegate.fromJson(reader)

    override fun toJson(
        writer: JsonWriter,
        value: T?
    ) {
        val previousIndent =
            writer.indent
        writer.indent = indent
        // The finally block restores the writer's previous indent even if the delegate throws, so
        // later output keeps its formatting.
        try {
            delegate.toJson(writer, value)
        } finally {
            writer.indent = previousIndent
        }
    }

    override fun toString(): String = "$delegate.indent(\"$indent\")"

    override fun isLenient(): Boolean = delegate.isLenient
}
