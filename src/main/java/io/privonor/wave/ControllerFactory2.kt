/*
 * Each call builds a new AdPartnersController from two dependencies taken from AppModule's lazy
 * holders.
 */
package io.privonor.wave

internal object ControllerFactory2 : () -> AdPartnersController {
    override fun invoke(): AdPartnersController {
        return AdPartnersController(
            AppModule.activityLifecycleObserverLazy.value,
            AppModule.waveLifecycleLazy.value,
        )
    }
}
