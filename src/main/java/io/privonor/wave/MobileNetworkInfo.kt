/*
 * Holds a network generation value. Equality and hash depend only on generation, so two instances
 * with the same generation are equal whatever the base holder stores.
 */
package io.privonor.wave

class MobileNetworkInfo(generation: ConsentLevel) : BaseHolder(0) {
    val generation: ConsentLevel

    init {
        this.generation = generation
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileNetworkInfo) return false
        return generation == other.generation
    }

    override fun hashCode(): Int {
        return generation.hashCode()
    }

    override fun toString(): String = "Mobile(generation=$generation)"
}
