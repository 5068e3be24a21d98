package io.privonor.wave

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a click-through URL with an ACTION_VIEW intent. */
object ActionViewLauncher {
    /** Returns false when no activity can handle the URL. */
    fun launchActionViewIntent(context: Context, url: String): Boolean = try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
