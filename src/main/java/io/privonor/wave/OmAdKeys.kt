/*
 * Joins the ad id and the type's name with an underscore, so ad1 with type X gives ad1_X.
 */
package io.privonor.wave

fun createOmAdKey(adId: String, omAdType: OmAdType): String {
    return "${adId}_${omAdType.name}"
}
