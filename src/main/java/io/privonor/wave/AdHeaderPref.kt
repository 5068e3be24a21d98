/*
 * Holds the enable-all switch state and the texts shown for a header.
 */
package io.privonor.wave

data class AdHeaderPref(
    val isAllEnabled: Boolean,
    val switchTitle: String,
    val description: String,
)
