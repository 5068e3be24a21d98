/*
 * View state asking to show more information about one ad preference.
 */
package io.privonor.wave

data class LearnMoreAction(val adPref: AdPref) : BaseViewState() {
    override fun toString() = "LearnMore(adPref=$adPref)"
}
