/*
 * Returns whatever DefaultValueHolder currently holds, typed as Any? for the caller.
 */
package io.privonor.wave

object DefaultValues {
    fun defaultValue(): Any? {
        return DefaultValueHolder.value
    }
}
