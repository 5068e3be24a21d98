/*
 * Builds a new TcfConsentHandler on each call from the shared consent updater, consent manager and
 * string builder.
 */
package io.privonor.wave

internal object PartnerRepositoryProvider : () -> TcfConsentHandler {
    override fun invoke(): TcfConsentHandler = TcfConsentHandler(
        WaveContext.tcfConsentUpdater,
        WaveContext.tcfConsentManager.value,
        WaveContext.tcfStringBuilder
    )
}
