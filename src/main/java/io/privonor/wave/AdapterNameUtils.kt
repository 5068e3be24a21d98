@file:JvmName("AdapterNameUtils")

package io.privonor.wave

import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

/**
 * Hashes this string with the given [MessageDigest] algorithm and returns the digest as a hex string.
 * An empty string is returned unchanged; on failure an empty string is returned.
 */
fun String.hashString(algo: String): String {
    if (isEmpty()) {
        return this
    }
    val hashed = try {
        val md = MessageDigest.getInstance(algo)
        val bytes = md.digest(this.toByteArray(Charsets.UTF_8))
        // Signum 1 keeps the value non-negative. toString(16) drops leading zeros, so a digest
        // starting with 0x0a gives "a…", which is shorter than two characters per byte.
        BigInteger(1, bytes).toString(16)
    } catch (e: Exception) {
        // An unknown algorithm name ends up here and yields "".
        Logger.w("tryOptional WARNING", android.util.Log.INFO)
        if (WaveContext.isInitialized()) {
            WaveContext.errorReport.value.report("TRY_OPTIONAL", e, ErrorLevel.WARNING, emptyMap())
        } else {
            Logger.e("Please make sure you call PrivonorWave.initialize(applicationContext);")
        }
        null
    }
    return hashed ?: ""
}

/**
 * Returns a new string whose first character is title-cased if it is lower case.
 */
fun String.capitalizeFirst(): String {
    if (isEmpty()) return this
    return this.replaceFirstChar {
        // Title-casing uses the device's default locale, so results can differ between locales.
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
}
