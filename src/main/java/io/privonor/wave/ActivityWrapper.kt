package io.privonor.wave

import android.app.Activity

/**
 * [ActivityAdSession] for the given host activity.
 *
 * @param activity The host activity to wrap.
 */
class ActivityWrapper(
    activity: Activity,
    allowOrientationChange: Boolean
) : ActivityAdSession(activity, allowOrientationChange, 0)
