/*
 * Header list entry; passes Partner a fixed -9999, its header text, switch title and flag.
 */
package io.privonor.wave

data class AdHeaderPartner(
    val isAllEnabled: Boolean,
    val switchTitle: String,
    val description: String,
    val partnerHeaderText: String
) : Partner(
    -9999,
    partnerHeaderText,
    switchTitle,
    isAllEnabled
)
