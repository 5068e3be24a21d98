/*
 * Each call returns a new, empty LinkedHashMap, typed only as Any.
 */
package io.privonor.wave

object LinkedHashMapFactory : () -> Any {
    override fun invoke() = LinkedHashMap<Any, Any>()
}
