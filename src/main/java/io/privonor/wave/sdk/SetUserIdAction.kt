/*
 * Saves a non-empty external user id to user preference storage. A null or empty id is ignored,
 * and any stored id stays as it was.
 */
package io.privonor.wave.sdk

import io.privonor.wave.WaveContext

class SetUserIdAction(private val context: WaveContext, private val userId: String?) : () -> Unit {

    override fun invoke() {
        val userPreferences = context.userPreferences.value
        if (!userId.isNullOrEmpty()) {
            userPreferences.storage.save(userId, "io.privonor.wave.EXTERNAL_USER_ID")
        }
    }
}
