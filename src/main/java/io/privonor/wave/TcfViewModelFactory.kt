/*
 * Each call builds a new LaunchController, reading each of its five dependencies through the value
 * of the matching AppModule holder.
 */
package io.privonor.wave

internal object TcfViewModelFactory : () -> LaunchController {
    override fun invoke(): LaunchController {
        return LaunchController(
            AppModule.lifecycleReportHolderLazy.value,
            AppModule.serviceRequestContext.value,
            AppModule.waveLifecycleLazy.value,
            AppModule.persistentStoreLazy.value,
            AppModule.errorReporterLazy.value,
        )
    }
}
