package io.privonor.wave

/**
 * Returns the MAX "Rewarded Inter" ad format value.
 */
object RewardedInterFormatProvider : () -> String? {

    /**
     * May return null; the value comes straight from the name table.
     */
    override fun invoke(): String? {
        return ObfuscatedNameTable.MAX_AD_FORMAT_REWARDED_INTER.value()
    }
}
