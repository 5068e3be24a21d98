/*
 * Resets the owner AdViewModel's clickHandled flag to false each time it is invoked.
 */
package io.privonor.wave

internal class ClearConsentFlagAction(
    private val owner: AdViewModel
) : Function0<Unit> {
    override fun invoke() {
        owner.clickHandled = false
    }

}
