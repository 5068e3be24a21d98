/*
 * Stores the auto-reload flag under the same key in the config store's in-memory parameter cache
 * and in its shared preferences.
 */
package io.privonor.wave.sdk

import io.privonor.wave.WaveContext

class SetAutoReloadAction(private val context: WaveContext, private val enabled: Boolean) : () -> Unit {

    override fun invoke() {
        val configStore = context.sdkConfigStore.value
        configStore.parameterCache["io.privonor.wave.AUTO_RELOAD_KEY"] = enabled
        configStore.sharedPref.save(enabled, "io.privonor.wave.AUTO_RELOAD_KEY")
    }
}
