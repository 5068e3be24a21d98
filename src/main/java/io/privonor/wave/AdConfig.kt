package io.privonor.wave

import android.app.Activity
import android.view.View
import io.privonor.wave.ad.RetrievedAd

/**
 * A banner loaded by its adapter: the ad and the view that shows it.
 */
internal class AdConfig(
    activity: Activity,
    val retrievedAd: RetrievedAd,
    val view: View,
    refreshing: Boolean
) : ActivityAdSession(activity, refreshing)
