package io.privonor.wave

/**
 * The view model's listener for its ad's s2s Click result (ClickSentCallback, S2SClickFailureHandler):
 * a returned url is opened, none lets the ad take a click again.
 */
internal typealias AdStateUpdateAction = StringResultHandler
