/*
 * Returns a new, empty, insertion-ordered LinkedHashMap on each call.
 */
package io.privonor.wave

internal object MapFactory : () -> LinkedHashMap<Any, Any> {
    override fun invoke() = linkedMapOf<Any, Any>()
}
