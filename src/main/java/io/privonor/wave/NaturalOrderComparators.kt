/*
 * Orders values by natural ordering; first must be Comparable and second non-null.
 */
package io.privonor.wave

internal object NaturalOrderComparators {
  val COMPARATOR: Comparator<Any?> = Comparator<Any?> { first, second -> (first as Comparable<Any>).compareTo(second!!) }
  fun getComparator(): Comparator<Any?> = COMPARATOR
}
