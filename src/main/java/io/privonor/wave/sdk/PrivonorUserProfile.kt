package io.privonor.wave.sdk

/**
 * User profile information.
 *
 * @param gender The gender of the user. Defaults to [PrivonorGender.UNKNOWN].
 * @param birthYear The birth year of the user.
 */
data class PrivonorUserProfile @JvmOverloads constructor(
    val gender: PrivonorGender = PrivonorGender.UNKNOWN,
    val birthYear: Int? = null
)
