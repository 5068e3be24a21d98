package io.privonor.wave

class DistinctFlagsMapper : (Map.Entry<String, List<AdPartnerItem>>) -> List<Boolean> {
    /**
     * Gives one flag when all items agree, both when they are mixed, and nothing for an empty
     * list.
     */
    override fun invoke(value: Map.Entry<String, List<AdPartnerItem>>) = value.value.map { it.enabled }.distinct()

    companion object {
        val instance = DistinctFlagsMapper()
    }
}
