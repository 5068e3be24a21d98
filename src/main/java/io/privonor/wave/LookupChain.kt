package io.privonor.wave

import kotlin.collections.ArrayDeque

/**
 * Tracks the adapter lookups in progress and commits the resolved adapters to the
 * cache of [registry] once the outermost lookup is done.
 */
internal class LookupChain(
    val registry: JsonAdapterRegistry,
) {
    /**
     * Every deferred adapter created since the outermost lookup began; all are written to the
     * cache together once the chain empties.
     */
    val lookups: MutableList<DeferredJsonAdapter<*>> = mutableListOf()
    val chain = ArrayDeque<DeferredJsonAdapter<*>>()
    var errorWrapped = false

    /** Sets the delegate of the most recent adapter lookup to [result]. */
    fun <T> setResult(result: JsonAdapter<T>) {
        (chain.last() as DeferredJsonAdapter<T>).delegate = result
    }

    /**
     * Removes the innermost lookup. The call stack is cleared and the cache written only when this
     * was the outermost one, and only if commit is true.
     */
    fun popLookup(commit: Boolean) {
        chain.removeLast()
        if (chain.isNotEmpty()) return

        registry.callStack.remove()

        if (commit) {
            // Held across the whole loop so another thread's commit can't slip between the put and
            // the restore.
            synchronized(registry.adapterCache) {
                for (i in 0 until lookups.size) {
                    val adapter = lookups[i] as DeferredJsonAdapter<Any>
                    var value = registry.adapterCache.put(adapter.cacheKey, adapter.delegate)

                    // If the cache is being overwritten, attempt to reverse that.
                    if (value != null) {
                        // An entry already cached wins: this adapter delegates to it and it is put
                        // back, so every caller shares one adapter per key.
                        adapter.delegate = value
                        registry.adapterCache[adapter.cacheKey] = value
                    }
                }
            }
        }
    }

    /** Returns an exception with lookup details appended to the message */
    fun addChainContext(e: IllegalArgumentException): IllegalArgumentException {
        // Only the first call adds context; the same exception rethrown by outer lookups passes
        // through unchanged.
        if (errorWrapped) {
            return e
        }
        errorWrapped = true

        // A lone unnamed lookup would add no useful detail.
        val isRoot = chain.size == 1 && chain.first().name == null
        if (isRoot) {
            return e
        }

        val message = buildString {
            append(e.message)
            // Innermost lookup first.
            for (lookup in chain.reversed()) {
                append("\nfor ").append(lookup.type)
                if (lookup.name != null) {
                    append(' ').append(lookup.name)
                }
            }
        }

        return IllegalArgumentException(message, e)
    }
}
