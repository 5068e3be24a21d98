/*
 * Models the fullscreen ad screen's states as singletons under one sealed base. Each state carries
 * the click location reported for taps made in it: VIDEO for MainState and ENDCARD for the other
 * three. The creators return the same object on restore, so identity checks still hold after
 * parcelling. The aliases at the end are extra names for these four objects.
 */
package io.privonor.wave

import android.os.Parcel
import android.os.Parcelable
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest

/**
 * The states of the fullscreen ad screen: the creative (video or MRAID page), the VAST companion,
 * the install-prompt end card, and ended. Each is one object; a parcel holds only a marker int.
 */
sealed class FullscreenState(location: TrackRequest.Extras.Click.Location) : ClickLocationHolder(location, 0) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}

object MainState : FullscreenState(TrackRequest.Extras.Click.Location.VIDEO) {
    @JvmField
    val CREATOR: Parcelable.Creator<MainState> = MainStateCreator()
}

object AdStateLoaded : FullscreenState(TrackRequest.Extras.Click.Location.ENDCARD) {
    @JvmField
    val CREATOR: Parcelable.Creator<AdStateLoaded> = AdStateLoadedCreator()

    val loaded: AdStateLoaded get() = this
}

object AdStateIdle : FullscreenState(TrackRequest.Extras.Click.Location.ENDCARD) {
    @JvmField
    val CREATOR: Parcelable.Creator<AdStateIdle> = AdStateIdleCreator()
}

object AdStateEnded : FullscreenState(TrackRequest.Extras.Click.Location.ENDCARD) {
    @JvmField
    val CREATOR: Parcelable.Creator<AdStateEnded> = AdStateEndedCreator()
}

internal class AdStateEndedCreator : Parcelable.Creator<AdStateEnded> {
    override fun createFromParcel(parcel: Parcel): AdStateEnded {
        // Consumes the marker written by writeToParcel so the parcel's read position stays in
        // step; the value read is not checked.
        parcel.readInt()
        return AdStateEnded
    }

    override fun newArray(size: Int) = arrayOfNulls<AdStateEnded?>(size)
}

typealias CreativeState = MainState
typealias Loaded = AdStateLoaded
typealias LoadedState = AdStateLoaded
typealias EndCardState = AdStateIdle
typealias Idle = AdStateIdle
typealias Ended = AdStateEnded
typealias ClosingState = AdStateEnded
