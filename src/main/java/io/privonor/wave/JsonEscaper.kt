package io.privonor.wave

import okio.BufferedSink

/**
 * A JSON string escaper that writes directly to a [BufferedSink].
 */
internal object JsonEscaper {
    /** Writes [value] to [sink] using JSON string escaping. */
    @JvmStatic
    fun writeJsonString(sink: BufferedSink, value: String) {
        // Replacements for characters below U+0080; null means the character is written as is.
        val escapes = JsonEscapes.escapes
        sink.writeByte('"'.code)
        // Start of the run of characters not yet written.
        var i = 0
        val length = value.length

        for (t in 0 until length) {
            val c = value[t]

            // U+2028 and U+2029 are legal in JSON strings but end lines in JavaScript, so they are
            // escaped too.
            val escape: String = when {
                (c < '\u0080') -> {
                    escapes[c.code] ?: continue
                }
                (c == '\u2028') -> {
                    "\\u2028"
                }
                (c == '\u2029') -> {
                    "\\u2029"
                }
                else -> { continue }
            }

            // If we have queued up unescaped characters, write them.
            if (i < t) {
                sink.writeUtf8(value, i, t)
            }

            sink.writeUtf8(escape)
            // The next pending run starts after the escaped character.
            i = t + 1
        }

        // If we have unescaped characters left, write them.
        if (i < length) sink.writeUtf8(value, i, length)
        sink.writeByte('"'.code)
    }
}
