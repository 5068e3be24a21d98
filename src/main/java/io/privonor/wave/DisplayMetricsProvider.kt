/*
 * Returns system-wide display metrics from Resources.getSystem(), not from any app context.
 */
package io.privonor.wave

import android.content.res.Resources
import android.util.DisplayMetrics

internal object DisplayMetricsProvider : () -> DisplayMetrics by {
    Resources.getSystem().displayMetrics
}
