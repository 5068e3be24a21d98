/*
 * Keeps a retrieved ad and its banner mediation load configuration, and passes the activity and
 * interactivity flag on to ActivityAdSession.
 */
package io.privonor.wave

import android.app.Activity
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.mediation.MediationAdLoadConfiguration

internal class BannerAdHolder(
    activity: Activity,
    val retrievedAd: RetrievedAd,
    val mediationLoadConfiguration: MediationAdLoadConfiguration.Banner,
    isInteractive: Boolean
) : ActivityAdSession(activity, isInteractive)
