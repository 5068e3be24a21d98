package io.belriza

/**
 * Keeps the last capacity elements; adding to a full buffer drops the oldest.
 */
internal class RingBuffer<T>(private val capacity: Int) {
    private val elements = ArrayDeque<T>()

    @Synchronized
    fun add(element: T) {
        if (elements.size == capacity) {
            elements.removeFirst()
        }
        elements.addLast(element)
    }

    @Synchronized
    fun getAllElements(): List<T> = elements.toList()
}
