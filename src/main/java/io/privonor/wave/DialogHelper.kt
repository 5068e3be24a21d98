package io.privonor.wave

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the links of the consent screens and ads, or shows a message in a dialog. */
internal object DialogHelper {

    /** Opens [url] in the browser; false when no app takes it. */
    @JvmStatic
    fun tryOpenUrl(context: Context, url: String): Boolean = try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    /** Opens [url]; where nothing can open it, shows it in a dialog. */
    @JvmStatic
    fun show(activity: Activity, url: String) {
        if (!tryOpenUrl(activity, url)) showMessage(activity, url)
    }

    @JvmStatic
    fun showMessage(activity: Activity, message: String) {
        AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}
