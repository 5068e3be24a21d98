/*
 * Applies the ad-logger switch from a config. The switch comes from config.log_enabled, or from
 * the owner's lazyState value when the config or that field is null, and nothing happens when both
 * are null. A known value is saved in preferenceCache. When it is true, the handler also adds an
 * ActivityLifecycleForwarder to the initialize object's notifier and hooks an AdEvent callback
 * into each AdImpressionType listener whose ad network base class loads.
 */
package io.privonor.wave

import io.privonor.wave.api.config.service.v1.Config

internal class AdLoggerConfigHandler(
    val owner: LaunchController
) : (Config?) -> Unit {
    override fun invoke(
        config: Config?
    ) {
        val logEnabled =
            config
                ?.log_enabled
                ?: owner
                    .lazyState
                    .value
        if (logEnabled != null) {
            // Both true and false are stored under this key.
            owner
                .preferenceCache
                .putValue(
                    logEnabled,
                    "io.privonor.wave.AD_LOGGER_ENABLED"
                )
            if (logEnabled) {
                owner
                    .initialize
                    .apply {
                        // Inside apply, this refers to owner.initialize, which the forwarder is
                        // bound to.
                        activityLifecycleNotifier.callbacks.add(
                            ActivityLifecycleForwarder(
                                this
                            )
                        )
                    }
                AdImpressionType
                    .entries
                    .forEach {
                        val impressionListener =
                            it.impressionListener
                        val callback =
                            AdEvent(
                                owner,
                                it
                            )
                        // skip listeners whose ad network classes are not on the classpath
                        try {
                            Class.forName(impressionListener.adNetworkBaseClassName)
                        } catch (e: ClassNotFoundException) {
                            // Only this entry is skipped; the rest of the entries are still
                            // handled.
                            return@forEach
                        }
                        impressionListener.handleAdEvent(
                            callback
                        )
                    }
            }
        }
    }
}
