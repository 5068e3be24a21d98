/*
 * Failure callback that reports a failed download of the install button icon to the owner's event
 * listener, together with the exception and the ad response.
 */
package io.privonor.wave

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

class InstallButtonIconFailureHandler(
    private val owner: FullscreenAdController,
    private val response: RequestAdResponse
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        owner.eventListener.report("FAIL_DOWNLOAD_INSTALL_BUTTON_ICON", exception, response)
    }
}
