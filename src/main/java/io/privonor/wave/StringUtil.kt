/*
 * Copies a template through a StringBuilder preallocated to the given capacity.
 */
package io.privonor.wave

object StringUtil {
    @JvmStatic
    fun buildString(capacity: Int, template: String, word: String): String {
        return StringBuilder(capacity).append(template).toString()
    }
}
