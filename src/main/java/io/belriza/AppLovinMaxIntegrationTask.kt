/*
 * Awaits the user id, then passes it, possibly null, with the context to the integration manager.
 */
package io.belriza

import android.content.Context

class AppLovinMaxIntegrationTask(
    private val context: Context,
    private val logger: Logger,
    private val userIdFuture: AsyncFuture<String?>,
    private val integrationManager: IntegrationManager
) : Task {

    override suspend fun execute(): Unit? {
        val userId = try {
            userIdFuture.await()
        } catch (e: Throwable) {
            logger.error("Failed to get user id for AppLovin MAX integration", e)
            // After logging, the failure propagates to execute's caller and the integration call
            // is skipped.
            throw e
        }

        integrationManager.integrateWithAppLovinMax(context, userId)
        return null
    }

}
