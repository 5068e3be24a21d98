/*
 * Pairs an activity lifecycle observer with an AdEventListener3 so both can be passed as one
 * value.
 */
package io.privonor.wave

class LifecycleReportHolder(
    val activityLifecycleNotifier: ActivityLifecycleObserver,
    val sentryReport: AdEventListener3,
)
