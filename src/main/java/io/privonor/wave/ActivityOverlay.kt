/*
 * Wraps an Activity as an ActivityAdSession, passing false and 0 for its two other arguments.
 */
package io.privonor.wave

import android.app.Activity

internal class ActivityOverlay(activity: Activity) : ActivityAdSession(activity, false, 0)
