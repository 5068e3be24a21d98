/*
 * Holds an SDK version as major, minor and patch numbers plus a name that falls back to
 * "major.minor.patch" when none is given; equality and hashing cover all four, and the companion
 * hands out one shared instance as the current SDK.
 */
package io.belriza

import java.util.Objects

class SDKVersionImpl(
    override val major: Int,
    override val minor: Int,
    override val patch: Int,
    private val rawName: String?
) : Version {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so another Version implementation with equal
        // fields never compares equal.
        if (other == null || javaClass != other.javaClass) return false

        val version = other as Version

        if (major != version.major) return false
        if (minor != version.minor) return false
        if (patch != version.patch) return false

        return mName == version.name
    }

    override fun hashCode(): Int {
        return Objects.hash(mName, major, minor, patch)
    }

    private val mName: String

    init {
        // With a null rawName, (4, 6, 1) gets the name "4.6.1".
        this.mName = rawName ?: generateDefaultName()
    }

    private fun generateDefaultName(): String {
        return "$major.$minor.$patch"
    }

    override val name: String
        get() = mName

    companion object {

        private val sdkVersion: Version = SDKVersionImpl(4, 6, 1, "4.6.1")

        @JvmStatic
        fun getCurrentSDK(): Version {
            return sdkVersion
        }
    }
}
