/*
 * Turns preferences stored in JsonPreferenceCache into User and UserAcquisitionParameters objects.
 * The user id is created and persisted when first needed, then memoized per instance by
 * lazyUserId, and the session id is a random UUID fixed per instance. The getters map read's
 * sentinel defaults back to nulls.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.user.v1.User
import io.privonor.wave.sdk.UserAcquisitionParameters
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentSkipListSet

class UserPreferences(
    private val prefRepository: JsonPreferenceCache,
) {

    private val lazyUserId = lazy { getUserId() }
    private val lazyDefaults = lazy(UuidProvider)
    val lazyAppId get() = lazyUserId
    val preferences get() = prefRepository
    val storage get() = prefRepository
    private val sessionId = UUID.randomUUID().toString()

    /** One id per process run, sent as the session in requests and error reports. */
    fun currentSessionId(): String = sessionId

    // Reads a typed preference; without a default, numbers fall back to -1, booleans to false and sets to empty.
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any> read(key: String, default: T? = null): T? {
        val preferences = prefRepository.getPreferences()
        // Dispatches on the reified class, so T must be one of the listed types. Set results are
        // copied into a ConcurrentSkipListSet, which keeps the strings sorted.
        return when (T::class) {
            String::class -> preferences.getString(key, default as? String) as T?
            Int::class -> preferences.getInt(key, (default as? Int) ?: -1) as T?
            Boolean::class -> preferences.getBoolean(key, (default as? Boolean) ?: false) as T?
            Float::class -> preferences.getFloat(key, (default as? Float) ?: -1.0f) as T?
            Long::class -> preferences.getLong(key, (default as? Long) ?: -1L) as T?
            Set::class -> ConcurrentSkipListSet(
                preferences.getStringSet(key, (default as? Set<String>) ?: emptySet())
            ) as T?
            else -> throw IllegalArgumentException("Unsupported type: ${T::class.simpleName}")
        }
    }

    fun getUserId(): String {
        val userIdFromStorage = read<String>("io.privonor.wave.USER_ID")
        // A missing id is replaced by a new random UUID, which is passed to putValue with the id
        // key before it is returned.
        return userIdFromStorage ?: UUID.randomUUID().toString().also { prefRepository.putValue(it, "io.privonor.wave.USER_ID") }
    }

    fun getUser(): User {
        val userId = lazyUserId.value
        // Holds the stored year of birth. read yields -1 when it is unset, so any negative value
        // becomes null, e.g. -1 gives null and 1990 stays 1990.
        val age = read<Int>("io.privonor.wave.USER_YOB")
        val gender = read<String>("io.privonor.wave.USER_GENDER")
        val externalUserId = read<String>("io.privonor.wave.EXTERNAL_USER_ID")
        return User(
            userId,
            if (age != null && age < 0) null else age,
            gender,
            User.Ext(
                external_user_id = externalUserId
            )
        )
    }

    fun getAcquisitionParameters(): UserAcquisitionParameters? {
        val channel = read<String>("io.privonor.wave.UA_PARAMETERS_CHANNEL")
        val network = read<String>("io.privonor.wave.UA_PARAMETERS_NETWORK")
        val subId = read<String>("io.privonor.wave.UA_PARAMETERS_SUBID")
        val installedAt = read("io.privonor.wave.UA_PARAMETERS_INSTALLEDAT", 0L) ?: 0L

        // Returns null only when all four values are missing or empty; any single value that is
        // present yields parameters.
        if (channel.isNullOrEmpty() &&
            network.isNullOrEmpty() &&
            subId.isNullOrEmpty() &&
            installedAt == 0L
        ) return null

        // Network comes before channel here, and an installedAt that is not positive becomes a
        // null Date rather than an epoch-zero date.
        return UserAcquisitionParameters(
            network,
            channel,
            subId,
            installedAt.let { if (it > 0L) it else null }?.let { Date(it) }
        )
    }

}
