/*
 * Sets secondFlag on the lazily created consent flags to enabled.
 */
package io.privonor.wave

class SetFlagAction(val enabled: Boolean) : () -> Unit {
    override fun invoke() {
        val middleMan = LazyDependencies.consentFlagsLazy.value
        middleMan.secondFlag = enabled
    }
}
