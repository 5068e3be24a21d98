package io.privonor.wave.dsp.domain.fullscreen.vast

/** The icon a skip/close button shows. */
enum class VastAction { FAST_FORWARD, SKIP, CLOSE }

typealias ButtonAction = VastAction

/** What the player does when the video ends. */
enum class VastEndBehavior { SKIP, LOOP, FREEZE }
