package io.privonor.wave

/** The fullscreen ad base stands in FullscreenBidContext. */
typealias BaseFullscreenAd = FullscreenBidContext
