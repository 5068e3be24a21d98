package io.privonor.wave

/** Marks the ad screen's view model, which tracks events by their marker keys. */
interface MarkerKr
