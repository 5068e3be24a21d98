/*
 * Entry-set view over an AvlTreeMap that holds no state of its own. Size, clearing, iteration and
 * removal all read or change the backing map directly.
 */
package io.privonor.wave

internal class MapEntrySet<K, V>(private val backingMap: AvlTreeMap) : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
  /**
   * Adding through this view is unsupported and always throws NotImplementedError.
   */
  override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw NotImplementedError()

  override fun clear() {
    backingMap.clear()
  }

  override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
    if (element !is MutableMap.MutableEntry<*, *>) return false
    // An entry is present only when its key is found and the stored value equals its value. A
    // matching key with a different value returns false.
    return backingMap.findNode(element.key)?.takeIf { it.value == element.value } != null
  }

  override val size: Int
    get() = backingMap.size

  override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
    @Suppress("UNCHECKED_CAST")
    return MapEntryIterator(backingMap) as MutableIterator<MutableMap.MutableEntry<K, V>>
  }

  override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
    if (element !is MutableMap.MutableEntry<*, *>) return false
    // Only delete if the full entry matches.
    val node = element
    return backingMap.findNode(node.key)?.takeIf { it.value == node.value }?.let {
      backingMap.removeNode(it, true)
      true
    } ?: false
  }
}
