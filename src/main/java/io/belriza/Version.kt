/*
 * Describes a version by three numeric parts and a name.
 */
package io.belriza

interface Version {
    val major: Int
    val minor: Int
    val patch: Int
    val name: String
}
