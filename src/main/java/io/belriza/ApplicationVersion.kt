/*
 * Describes an app version by its name and code, both as strings.
 */
package io.belriza

interface ApplicationVersion {
    val versionName: String
    val versionCode: String
}
