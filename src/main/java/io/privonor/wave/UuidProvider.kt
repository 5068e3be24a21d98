/*
 * Returns a new random UUID string on every call.
 */
package io.privonor.wave

import java.util.UUID

object UuidProvider : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
