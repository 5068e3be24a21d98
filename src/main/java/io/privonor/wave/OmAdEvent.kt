package io.privonor.wave

/** The OM events a tracker takes besides video progress (EventData) and VastLoaded. */
object OmAdEvent {
    /** The ad loaded with no VAST properties (an HTML ad). */
    object ImpressionEvents : VastState

    @JvmField
    val ImpressionState: VastState = Impression.INSTANCE

    @JvmField
    val FinishState: VastState = Finish.INSTANCE
}

typealias ImpressionEvents = OmAdEvent.ImpressionEvents
typealias ImpressionState = Impression
typealias FinishState = Finish
