/*
 * Holds one named event, with optional duration and volume, as VastState.
 */
package io.privonor.wave

data class EventData(
    val eventName: String,
    val duration: Float?,
    val volume: Float?
) : VastState {
    override fun toString(): String = "Event(eventName=$eventName, duration=$duration, volume=$volume)"
}
