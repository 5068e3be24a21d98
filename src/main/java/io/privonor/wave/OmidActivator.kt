/*
 * Activates Omid using the app object from the given session manager.
 */
package io.privonor.wave

import com.iab.omid.library.adjoeio.Omid

internal class OmidActivator(
    private val session: OmSessionManager,
) : () -> Unit {

    override fun invoke() {
        Omid.activate(session.app)
    }
}
