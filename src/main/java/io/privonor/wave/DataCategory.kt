package io.privonor.wave

/**
 * A category of data with a title and a description.
 *
 * @property title The title of the data category.
 * @property description The description of the data category.
 */
public data class DataCategory(
    val title: String,
    val description: String
)
