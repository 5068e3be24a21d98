package io.privonor.wave

/** The message of the error a typed preference read gives for a type it can't read. */
internal object TypeErrors {
    fun unsupportedTypeMessage(type: Class<*>, prefix: StringBuilder): String = prefix.append(type.simpleName).toString()
}
