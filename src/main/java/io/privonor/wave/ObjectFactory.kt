/*
 * Each call builds a new ViewRegistry, also reachable under two alias names.
 */
package io.privonor.wave

typealias CompositeLayoutManager2 = ViewRegistry
typealias LinkedCache = ViewRegistry

object ObjectFactory : () -> LinkedCache {
    override fun invoke() = LinkedCache()
}
