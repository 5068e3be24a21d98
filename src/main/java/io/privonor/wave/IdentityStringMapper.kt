/*
 * Identity (String) -> String function: returns its argument unchanged.
 */
package io.privonor.wave

internal object IdentityStringMapper: (String) -> String {
    override fun invoke(it: String): String = it
}
