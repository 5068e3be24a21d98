/*
 * Lists the language tags of the context's configured locales in preference order, and parses a
 * tag back into a Locale.
 */
package io.privonor.wave

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/** The configuration's language tags, in preference order. */
fun Context.getLocaleLanguageTags() = LocaleUtils.getLocaleLanguageTags(this)

object LocaleUtils {
    fun getLocaleLanguageTags(context: Context): ArrayList<String> {
        val locales = ConfigurationCompat.getLocales(context.resources.configuration)
        val localeTags = arrayListOf<String>()

        // For locales en-US then fr, the loop yields ["en-US", "fr"]. An empty locale list gives
        // an empty list.
        for (i in 0 until locales.size()) {
            // The !! throws NullPointerException if the list returns null at an index.
            localeTags.add(locales[i]!!.toLanguageTag())
        }

        return localeTags
    }

    // forLanguageTag does not throw on a malformed tag; it parses what it can.
    fun toLocale(language: String): Locale {
        return Locale.forLanguageTag(language)
    }
}
