/*
 * Logs an info message when an S2S view event is sent successfully.
 */
package io.privonor.wave

object S2SViewSentCallback : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        Logger2.info("S2S View event was sent successfully")
    }
}
