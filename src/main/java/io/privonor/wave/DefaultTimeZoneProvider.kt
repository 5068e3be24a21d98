/*
 * Returns the JVM's current default time zone on each call, so later default changes are seen.
 */
package io.privonor.wave

import java.util.TimeZone

object DefaultTimeZoneProvider : () -> TimeZone {
    override fun invoke(): TimeZone = TimeZone.getDefault()
}
