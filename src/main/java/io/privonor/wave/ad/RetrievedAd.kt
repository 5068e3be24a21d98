/*
 * Keeps an ad response together with the time it was created, in milliseconds.
 */
package io.privonor.wave.ad

import io.privonor.wave.GenerateAdapter
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

@GenerateAdapter
data class RetrievedAd(val response: RequestAdResponse, val createdAt: Long) {

    fun isExpired(): Boolean {
        val nowMillis = System.currentTimeMillis()
        // exp times 1000 is the lifetime in ms, so exp 30 expires once more than 30000 ms have
        // passed; a null or non-positive exp never expires.
        return response.bid_response.exp?.times(1000)?.takeIf { it > 0 }?.let {
            val timeDiff = nowMillis - createdAt
            if (timeDiff > it) {
                true
            } else false
        } ?: false
    }
}
