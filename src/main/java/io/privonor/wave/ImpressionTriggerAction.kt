/*
 * Completes one pending billing request by removing its auction id keys from shared preferences
 * and sending an AdImpressionData to every action listener. A counter shared between calls is
 * decremented each time; when it reaches zero, the pending set is saved and the store is marked
 * uninitialized.
 */
package io.privonor.wave

import io.privonor.wave.repo.BillingRepository.PendingRequestInfo
import kotlin.jvm.internal.Ref

internal class ImpressionTriggerAction(
    private val pendingRequestInfo: PendingRequestInfo,
    private val store: BillingRequestStore,
    private val pendingSet: Set<PendingRequestInfo>,
    private val remainingCount: Ref.IntRef
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        store.sharedPref.removeKeys(pendingRequestInfo.request.tracking.auction.id)
        val notifier = store.adStateNotifier
        val tracking = pendingRequestInfo.request.tracking
        Logger.info("Triggering successful impression")
        val impression = AdImpressionData(tracking, pendingRequestInfo.adRevenue)
        for (listener in notifier.actionListeners) {
            listener.invoke(impression)
        }
        // Example: with a shared counter starting at 3, only the third invocation saves pendingSet
        // and resets initialized.
        remainingCount.element--
        if (remainingCount.element == 0) {
            store.savePendingRequests(pendingSet)
            store.initialized = false
        }
    }
}
