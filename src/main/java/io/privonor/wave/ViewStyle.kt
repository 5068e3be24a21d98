package io.privonor.wave

import android.view.View

/** The VAST player's loading views start hidden; the screen shows them while buffering. */
fun View.applyStyle() {
    visibility = View.INVISIBLE
}
