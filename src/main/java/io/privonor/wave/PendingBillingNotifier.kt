/*
 * Resends the store's pending billing requests once, at a time when the network is connected. Each
 * request runs as a gRPC call on the I/O executor. Its success and error handlers share one
 * LinkedHashSet and one counter, which starts at the number of requests.
 */
package io.privonor.wave

import io.privonor.wave.repo.BillingRepository.PendingRequestInfo
import io.privonor.wave.threading.ioExecutor
import kotlin.jvm.internal.Ref

internal class PendingBillingNotifier(private val store: BillingRequestStore) : () -> Unit {
    override fun invoke() {
        // initialized is set before any request starts, so later calls skip the batch. A call made
        // while offline leaves it false, so a later call can still send the requests.
        if (!store.initialized && NetworkUtils.isNetworkConnected(store.context)) {
            store.initialized = true
            val pendingRequests = store.getPendingRequests()
            val checkedNotifications = LinkedHashSet<PendingRequestInfo>()
            // shared counter of requests still waiting for a result
            val notificationsLeft = Ref.IntRef()
            notificationsLeft.element = pendingRequests.size

            // With no pending requests, nothing is scheduled and the counter stays 0; e.g. three
            // requests start the counter at 3.
            pendingRequests.forEach { info ->
                ioExecutor(GrpcExecuteAction(
                    AsyncRequest(
                        request = info.request,
                        call = BillingNotifyCall(store)),
                    onSuccess = ImpressionTriggerAction(
                        pendingRequestInfo = info,
                        store = store,
                        pendingSet = checkedNotifications,
                        remainingCount = notificationsLeft) as (Any?) -> Unit,
                    onError = PendingBurlRetry(
                        pendingRequest = info,
                        adManager = store,
                        retrySet = checkedNotifications,
                        remainingCounter = notificationsLeft) as (Any?) -> Unit))
            }
        }
    }
}
