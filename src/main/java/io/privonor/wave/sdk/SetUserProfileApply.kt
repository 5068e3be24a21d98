/*
 * Saves a profile's gender and birth year into the user preferences storage when invoked; a null
 * profile saves nothing.
 */
package io.privonor.wave.sdk

import io.privonor.wave.UserPreferences
import io.privonor.wave.WaveContext

internal class SetUserProfileApply(
    private val waveContext: WaveContext,
    private val profile: PrivonorUserProfile?
) : Function0<Unit> {
    override fun invoke() {
        val preferences: UserPreferences = waveContext.userPreferences.value

        // A null or UNKNOWN gender leaves the stored gender untouched.
        if (profile?.gender?.takeIf { it != PrivonorGender.UNKNOWN } != null) {
            preferences.storage.save(profile.gender.gender, "io.privonor.wave.USER_GENDER")
        }

        // Negative years are skipped, while zero is still saved.
        profile?.birthYear?.takeIf { year -> year >= 0 }?.let {
            preferences.storage.save(it, "io.privonor.wave.USER_YOB")
        }
    }
}
