/*
 * Rebuilds the single MainState object from a parcel: one int is read and discarded, and arrays
 * are filled with nulls.
 */
package io.privonor.wave

import android.os.Parcel
import android.os.Parcelable

internal class MainStateCreator : Parcelable.Creator<MainState> {
    override fun createFromParcel(parcel: Parcel): MainState {
        parcel.readInt()
        return MainState
    }

    override fun newArray(size: Int): Array<MainState?> {
        return arrayOfNulls(size)
    }
}
