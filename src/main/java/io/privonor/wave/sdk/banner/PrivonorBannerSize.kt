/*
 * Lists the three banner sizes as width and height pairs and resolves a size either from a
 * dimension pair or from the integer value of the layout's bannerSize attribute.
 */
package io.privonor.wave.sdk.banner

enum class PrivonorBannerSize(
    val width: Int,
    val height: Int
) {
    MOBILE_LEADERBOARD(320, 50),
    MREC(300, 250),
    LEADERBOARD(728, 90);

    internal val isValid: Boolean
        get() = width > 0 && height > 0

    companion object {
        fun from(
            width: Int,
            height: Int
        ): PrivonorBannerSize {
            // An unmatched pair never yields null; for example, from(320, 100) falls back to
            // MOBILE_LEADERBOARD.
            return values().firstOrNull {
                it.width == width && it.height == height
            } ?: MOBILE_LEADERBOARD
        }

        // Factory method to return the Enum based on the integer attribute
        fun fromStyleableInt(value: Int): PrivonorBannerSize? {
            return when (value) {
                0 -> MOBILE_LEADERBOARD // "320x50"
                1 -> MREC // "300x250"
                2 -> LEADERBOARD // "728x90"
                else -> null
            }
        }
    }
}
