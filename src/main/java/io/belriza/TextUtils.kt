/*
 * Null-safe emptiness check that Java can call as a static method.
 */
package io.belriza

internal object TextUtils {
    /**
     * Blank text such as " " counts as not empty.
     */
    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text == null || text.isEmpty()
}
