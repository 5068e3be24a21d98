package io.privonor.wave

import java.lang.reflect.Type

class Joshi
internal constructor(
  builder: JsonAdapterBuilder,
) {
  // Builder adapters come before the built-in factories. The first factory returning non-null
  // wins, so they take precedence.
  private val factories = builder.adapters + BuiltInFactories
  private val maxDepth = builder.insertIndex
  // Per-thread chain, so lookups still being built on one thread are never visible to another.
  private val callStack = ThreadLocal<LookupChain>()
  private val adapterCache = LinkedHashMap<Any, JsonAdapter<Any?>>()

  /** Returns the adapter for `type`, creating it if necessary. */
  fun adapter(
    type: Type,
  ): JsonAdapter<Any?> {
    return adapter(type, NO_ANNOTATIONS)
  }

  /** Returns the adapter for `type`, creating it if necessary. */
  fun <T> adapter(type: Class<T>): JsonAdapter<Any?> {
    return lookupAdapter(type, NO_ANNOTATIONS, null)
  }

  /** Returns the adapter for `type` and `annotations`, creating it if necessary. */
  fun adapter(type: Type, annotations: Set<Annotation>): JsonAdapter<Any?> {
    return lookupAdapter(type, annotations, fieldName = null)
  }

  fun lookupAdapter(
    type: Type,
    annotations: Set<Annotation>,
    fieldName: String?,
  ): JsonAdapter<Any?> {
    val lookupType = canonicalize(type).normalize()
    // Without annotations the type alone is the key.
    val cacheKey: Any = if (annotations.isEmpty()) lookupType else listOf(lookupType, annotations)
    // Fast-path: cached.
    synchronized(adapterCache) {
      // The cache is shared across threads, so every read and write holds its lock.
      val result = adapterCache[cacheKey]
      if (result != null) return result
    }

    // Slow-path: create.
    var lookupChain = callStack.get()
    if (lookupChain == null) {
      lookupChain = LookupChain(this)
      callStack.set(lookupChain)
    }

    // Prevent recursive lookups from repeating work. For example, when the element adapter of a
    // recursive collection type is being requested.
    val i = lookupChain.lookups.size
    for (j in 0 until i) {
      val lookup = lookupChain.lookups[j]
      if (lookup.cacheKey != cacheKey) continue
      lookupChain.chain.add(lookup)
      // While the outer lookup is still being built, its delegate is null and the Lookup itself is
      // returned in its place.
      val result = lookup.delegate ?: lookup
      lookupChain.popLookup(found = false)
      return result
    }

    // Ask each factory to create the JSON adapter.
    val deferredAdapter = Lookup<Any?>(lookupType, fieldName, cacheKey)
    lookupChain.lookups.add(deferredAdapter)
    lookupChain.chain.add(deferredAdapter)
    // The inner catch adds the lookup chain to the factory error. The outer catch pops the entry
    // on any failure, so no stale lookup stays on the chain.
    val result: JsonAdapter<Any?> = try {
      try {
        var created: JsonAdapter<Any?>? = null
        for (factory in factories) {
          created = factory.create(lookupType, annotations, this)
          if (created != null) {
            lookupChain.setResult(created)
            break
          }
        }
        if (created == null) {
          throw IllegalArgumentException("No JsonAdapter for ${describe(type, annotations)}")
        }
        created
      } catch (e: IllegalArgumentException) {
        throw lookupChain.addChainContext(e)
      }
    } catch (e: Throwable) {
      lookupChain.popLookup(found = false)
      throw e
    }
    lookupChain.popLookup(found = true)
    return result
  }

  /**
   * Returns the next factory in the factories list after `skipPast` that handles `type` and
   * `annotations`.
   */
  internal fun nextAdapter(
    skipPast: JsonAdapterFactory,
    type: Type,
    annotations: Set<Annotation>,
  ): JsonAdapter<Any?> {
    val lookupType = canonicalize(type).normalize()

    // skipPast must be one of the registered factories. Searching from the entry after it lets a
    // factory reach lower-priority ones without calling itself again.
    val skipPastIndex = factories.indexOf(skipPast).apply {
      require(this != -1) { "Unable to skip past unknown factory $skipPast" }
    }

    for (i in skipPastIndex + 1 until factories.size) {
      val result = factories[i].create(lookupType, annotations, this)
      if (result != null) return result
    }

    throw IllegalArgumentException("No next JsonAdapter for ${describe(lookupType, annotations)}")
  }

  companion object {
    private val BuiltInFactories: List<JsonAdapterFactory> = listOf(
      BuiltInJsonAdapterFactory,
      CollectionJsonAdapter.COLLECTION_FACTORY,
      CollectionJsonAdapterFactory.FACTORY,
      ArrayJsonAdapter.FACTORY,
      ReflectiveJsonAdapter2.FACTORY,
    )
  }
}
