/*
 * Exception whose localized message combines its own message with the cause's message on a second
 * line.
 */
package io.privonor.wave

internal class PrivonorException(
    msg: String = "PrivonorException",
    e: Exception? = null,
    tag: String = "TRY_OPTIONAL"
) : Exception(msg, e) {
    override fun getLocalizedMessage() = "Error Message: $message \n${cause?.message}"
}
