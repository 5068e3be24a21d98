package io.privonor.wave

import android.app.Activity

/**
 * A banner placement's state in BannerAdManager2.changeState, tied to the activity that hosts it.
 * refreshing is true for the auto-refresh loads, which are not shown until the next refresh.
 */
open class ActivityAdSession(val activity: Activity, val refreshing: Boolean, val flags: Int = 0)
