package io.privonor.wave

import io.privonor.wave.tcf.TCFConfig
import okhttp3.Response

/**
 * Reads the downloaded TCF config and hands it to the config handler; a body that can't be read
 * gives null, as a failed download does.
 */
internal class TcfConfigSuccessHandler(
    private val configHandler: TcfConfigHandler,
    private val owner: TcfConsentManager,
) : (Response) -> Unit {
    override fun invoke(response: Response) {
        val json = response.use { it.body?.string() }
        configHandler(json?.let { owner.moshi.tryFromJson(TCFConfig::class.java, it, true) as TCFConfig? })
    }
}
