/*
 * Builds a new ContextHolder from the service locator's application context, with its three
 * numbers set to zero.
 */
package io.privonor.wave

object AppComponentProvider : () -> ContextHolder {
    override fun invoke(): ContextHolder {
        return ContextHolder(context = ServiceLocator.applicationContext, 0, 0, 0)
    }
}
