/*
 * Wraps a nullable version name and code, reads each as an empty string when null, and compares
 * and hashes by those read values.
 */
package io.belriza

import java.util.Objects

class ApplicationVersionImpl(
    private var name: String?,
    private val code: String?
) : ApplicationVersion {
    override val versionName: String
        get() = name.orEmpty()

    override val versionCode: String
        get() = code.orEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ApplicationVersion
        // So a null code equals an empty one.
        return versionName == that.versionName && versionCode == that.versionCode
    }

    override fun hashCode(): Int {
        return Objects.hash(versionName, versionCode)
    }
}
