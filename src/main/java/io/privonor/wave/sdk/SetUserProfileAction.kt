/*
 * Saves the known parts of a user profile to user preference storage. A null profile saves
 * nothing.
 */
package io.privonor.wave.sdk

import io.privonor.wave.WaveContext

class SetUserProfileAction(private val context: WaveContext, private val profile: PrivonorUserProfile?) : () -> Unit {

    override fun invoke() {
        val stored = context.userPreferences.value
        profile?.let {
            val gender = it.gender
            // An UNKNOWN gender is not written, so any earlier stored gender stays.
            if (gender != PrivonorGender.UNKNOWN)
                stored.storage.save(gender.gender, "io.privonor.wave.USER_GENDER")

            val birthYear = it.birthYear
            // A null or negative birth year such as -1 is skipped, while zero is saved.
            if (birthYear != null && birthYear >= 0)
                stored.storage.save(birthYear, "io.privonor.wave.USER_YOB")
        }
    }
}
