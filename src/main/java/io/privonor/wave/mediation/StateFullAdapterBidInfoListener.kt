/*
 * Passes on at most one bid-info result: the first of onAvailable, onFailure or the Timeout
 * failure reaches the subclass's success or failure, and every later call is dropped.
 */
package io.privonor.wave.mediation

import io.privonor.wave.mediation.adapter.AdapterBidInfoFailureException
import io.privonor.wave.mediation.adapter.AdapterBidInfoListener
import io.privonor.wave.mediation.adapter.BidInfo
import io.privonor.wave.threading.cpuExecutor

/**
 * Delivers at most one result: the first of success, failure or timeout wins.
 */
abstract class StateFullAdapterBidInfoListener(timeout: Long) : AdapterBidInfoListener {
    private var active = true

    init {
        // Queues a Timeout failure through cpuExecutor with the given timeout as soon as the
        // listener is built; if a result was taken first, take() turns it into a no-op.
        cpuExecutor(timeout) {
            onFailure(AdapterBidInfoFailureException.Timeout)
        }
    }

    abstract fun failure(exception: AdapterBidInfoFailureException)
    abstract fun success(bidInfo: BidInfo)

    /**
     * Synchronized so that a result and the timeout arriving on different threads cannot both see
     * active as true.
     */
    @Synchronized
    private fun take(): Boolean {
        if (!active) return false
        active = false
        return true
    }

    final override fun onFailure(exception: AdapterBidInfoFailureException) {
        if (take()) failure(exception)
    }

    final override fun onAvailable(bidInfo: BidInfo) {
        if (take()) success(bidInfo)
    }
}
