package io.privonor.wave.sdk

/**
 * Represents the gender of the user.
 *
 */
enum class PrivonorGender(internal val gender: String?) {
    /** Male gender (M) */
    MALE("M"),

    /** Female gender (F) */
    FEMALE("F"),

    /** Other gender (O) */
    OTHER("O"),

    /** Unknown/not specified gender */
    UNKNOWN(null);

    companion object {
        /**
         * Converts a string representation to an PrivonorGender enum.
         *
         * @param gender The string representation of gender ("M", "F", "O", or null)
         * @return The corresponding PrivonorGender enum value, or UNKNOWN if not recognized
         */
        fun fromValue(gender: String?): PrivonorGender {
            // Matching is case-sensitive: "m", an empty string or null all give UNKNOWN.
            return when (gender) {
                "M" -> MALE
                "F" -> FEMALE
                "O" -> OTHER
                else -> UNKNOWN
            }
        }
    }
}
