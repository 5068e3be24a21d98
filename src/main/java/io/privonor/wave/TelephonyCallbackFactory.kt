package io.privonor.wave

/** The monitor's API 31+ display-info callback. */
internal typealias TelephonyCallbackFactory = DisplayInfoCallbackFactory
