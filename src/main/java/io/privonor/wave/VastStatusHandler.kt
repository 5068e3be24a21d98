package io.privonor.wave

/** Passes the VAST player's status to its screen. */
internal class VastStatusHandler(val view: VastUIView) : VastPlayerStatusListener

internal typealias VastStatusObserver = VastStatusHandler
internal typealias VastVideoUIView = VastUIView
