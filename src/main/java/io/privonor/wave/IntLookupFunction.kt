/*
 * Exposes ConsentPartnersViewModel.getStringSafe as an (Int) -> String function.
 */
package io.privonor.wave

internal class IntLookupFunction(private val delegate: ConsentPartnersViewModel) : (Int) -> String {

    override fun invoke(p1: Int): String {
        return delegate.getStringSafe(p1)
    }
}
