/*
 * Exposes the given Application as a plain Context; the three Int parameters are not kept.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context

class ContextHolder(
    context: Application,
    currentAdProvider: Int,
    networkCounter: Int,
    sizeCounter: Int
) {
    val context: Context = context
}
