package io.privonor.wave

/** The value DefaultValues.defaultValue() hands out; null until something sets it. */
object DefaultValueHolder {
    @JvmField
    var value: Any? = null
}
