/*
 * Persists pending billing requests as a set of JSON strings in preferences and connects billing
 * work to ad-state listeners. startObserving queues a pending-request pass on the CPU executor. It
 * also registers callbacks that send failed, successful and new requests to background work.
 * Reading the stored requests also clears them.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import io.privonor.wave.repo.BillingRepository.PendingRequestInfo
import io.privonor.wave.threading.cpuExecutor
import java.util.concurrent.ConcurrentSkipListSet

class BillingRequestStore(

    context: Application,
    val trackingParameterProvider: TrackingParameterProvider,
    val billingTrackerServiceClient: BidService,
    val sentryReport: AdEventListener3,
    val sharedPref: JsonPreferenceCache,
    val adStateNotifier: AdEventDispatcher4,
    val headers: RequestHeaders,
    val moshi: JsonDeserializer,
) {

    val context: Context = context

    var initialized = false
    var started = false

    /**
     * Copies the stored strings into a sorted, duplicate-free set and then deletes the key, so
     * each call empties storage. Strings that fail to parse are dropped, and an absent key gives
     * an empty set.
     */
    fun getPendingRequests(): Set<PendingRequestInfo> =
        ConcurrentSkipListSet(
            sharedPref
                .getPreferences()
                .getStringSet("io.privonor.wave.BILLING_REQUEST", emptySet())
        )
            .also { sharedPref.removeKeys("io.privonor.wave.BILLING_REQUEST") }
            .mapNotNull { moshi.tryFromJson(PendingRequestInfo::class.java, it, false) as PendingRequestInfo? }
            .toSet()


    fun startObserving() {
        // The flag makes later calls return without registering the listeners a second time.
        if (started) return
        started = true

        cpuExecutor(PendingBillingNotifier(this))
        adStateNotifier.failedListeners.add { info ->
            cpuExecutor { BillingNotifier(this)(info) }
        }
        adStateNotifier.successListeners.add { info ->
            cpuExecutor { BillingNotifier(this)(info) }
        }
        adStateNotifier.newRequestListeners.add(AdTypeLambda(this))
    }

    fun savePendingRequests(requests: Set<PendingRequestInfo>) = savePendingRequests(this, requests)

    companion object {
        // Merges by reading the stored set, which also clears it, then adding the new requests and
        // writing the whole set back: stored {a} plus {b} writes {a, b}.
        fun savePendingRequests(store: BillingRequestStore, requests: Set<PendingRequestInfo>) {
            store.apply {
                getPendingRequests()
                    .toMutableSet()
                    .also { set -> set.addAll(requests) }
                    .also { set ->
                        sharedPref.putValue(
                            set.map { moshi.adapter(PendingRequestInfo::class.java).toJson(it) }.toSet(),
                            "io.privonor.wave.BILLING_REQUEST"
                        )
                    }
            }
        }
    }
}
