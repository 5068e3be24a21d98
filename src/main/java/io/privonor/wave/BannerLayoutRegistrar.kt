/*
 * Stores the layout under its key in the shared cache only when the key is free, so the first
 * registration for a key wins.
 */
package io.privonor.wave

import io.privonor.wave.sdk.banner.ui.PrivonorBannerLayout

class BannerLayoutRegistrar(
    private val registry: LinkedCache,
    private val key: String,
    private val layout: PrivonorBannerLayout
) : () -> Unit {
    override fun invoke() {
        if (!registry.entries.containsKey(key)) {
            registry.entries[key] = layout
        }
    }
}
