package io.privonor.wave

import java.io.IOException

import okio.Buffer
import okio.Options

/**
 * A factory that creates [PrefixedOptions] for the given strings.
 */
internal object EncodedOptionsFactory {

    /**
     * Creates instance of [PrefixedOptions]
     *
     * @param strings option strings
     * @return instance of [PrefixedOptions]
     */
    @JvmStatic
    fun createOptions(vararg strings: String): PrefixedOptions {
        try {
            val buffer = Buffer()
            // All strings share one buffer. After each quoted write, the first written byte is
            // dropped and the rest is read out, which leaves the buffer empty for the next string.
            val entities = Array(strings.size) { i ->
                JsonEscaper.writeJsonString(buffer, strings[i])
                // skip the first written byte
                buffer.readByte()
                buffer.readByteString()
            }
            return PrefixedOptions(
                strings.clone(),
                Options.of(*entities)
            )
        } catch (e: IOException) {
            // An okio Buffer works in memory, so an IOException here is not expected and is
            // rethrown as AssertionError.
            throw AssertionError(e)
        }
    }
}
