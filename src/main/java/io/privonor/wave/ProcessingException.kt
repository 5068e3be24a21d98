/*
 * Message-only exception type, distinct so callers can catch it separately.
 */
package io.privonor.wave

class ProcessingException(message: String) : Exception(message)
