package io.privonor.wave

/**
 * What an impression hook of [eventKey] reports to: the impression it reads becomes the launch
 * controller's pending launch, keyed by the hook's type; a failure goes to the error reporter.
 */
class AdEvent(val owner: LaunchController, val eventKey: AdImpressionType) {
    fun onFailure(e: Throwable) {
        owner.sentryReport.report("AD_LOGGER_${eventKey.name}", e)
    }
}

typealias ReceiverCallback = AdEvent
typealias ImpressionDataListener = AdEvent
