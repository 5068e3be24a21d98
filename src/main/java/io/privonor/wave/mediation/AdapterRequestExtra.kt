/*
 * Holds the bid token and app id sent with a mediated ad request.
 */
package io.privonor.wave.mediation

data class AdapterRequestExtra(val bidToken: String, val appId: String)
