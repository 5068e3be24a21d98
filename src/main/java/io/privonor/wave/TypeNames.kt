package io.privonor.wave

internal object TypeNames {
    /** Appends the type's name to [builder] and returns the whole text. */
    fun appendTypeName(type: Class<*>, builder: StringBuilder): String = builder.append(type.name).toString()
}
