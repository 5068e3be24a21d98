/*
 * State holding a retrieved ad response. Equality, hashing and toString depend only on that
 * response, so two ReadyStates with equal responses compare equal.
 */
package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd

class ReadyState constructor(
    val response: RetrievedAd,
) : BaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadyState) return false

        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        return response.hashCode()
    }

    override fun toString(): String {
        return "Ready(response=$response)"
    }
}
