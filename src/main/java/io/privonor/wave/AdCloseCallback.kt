/*
 * Calls the holder's show listener onClose; does nothing when none is set.
 */
package io.privonor.wave

internal class AdCloseCallback(private val holder: AdShowStateListener) : Function0<Unit> {
    override fun invoke() {
        holder.showListener?.onClose()
    }
}
