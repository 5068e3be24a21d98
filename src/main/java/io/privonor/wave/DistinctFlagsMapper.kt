/*
 * Maps one section entry to the distinct enabled flags of its partner items, e.g. [true, false,
 * true] gives [true, false], and an empty list gives an empty list.
 */
package io.privonor.wave

class DistinctFlagsMapper : (Map.Entry<AdSectionType, List<AdPartnerItem2>>) -> List<Boolean> {
    override fun invoke(value: Map.Entry<AdSectionType, List<AdPartnerItem2>>) = value.value.map { it.enabled }.distinct()

    companion object {
        val instance = DistinctFlagsMapper()
    }
}
