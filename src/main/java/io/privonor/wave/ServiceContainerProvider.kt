/*
 * Returns AppModule's shared serviceContainer value each time it is called.
 */
package io.privonor.wave

internal object ServiceContainerProvider : () -> ServiceContainer {
    override fun invoke(): ServiceContainer = AppModule.serviceContainer.value
}
