/*
 * Handles a failed config download: it logs the URL, calls `onFailure` with null, then reports the
 * exception as `CMP_CONFIG_FILE_DOWNLOADING_FAILED`.
 */
package io.privonor.wave

internal class CmpConfigErrorHandler(
    private val configUrl: String,
    private val onFailure: TcfConfigHandler,
    private val owner: TcfConsentManager,
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        Logger2.log("error retrieving $configUrl")
        onFailure.invoke(null)
        owner.sentryReport.report("CMP_CONFIG_FILE_DOWNLOADING_FAILED", e)
    }
}
