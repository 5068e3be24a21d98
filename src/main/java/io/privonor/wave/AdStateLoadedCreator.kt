/*
 * Rebuilds AdStateLoaded from a parcel by consuming one int and returning the shared loaded
 * instance, so every unparcelled value is that same object.
 */
package io.privonor.wave

import android.os.Parcel
import android.os.Parcelable

@Suppress("EmptyClassBlock")
internal class AdStateLoadedCreator : Parcelable.Creator<AdStateLoaded> {
    override fun createFromParcel(parcel: Parcel): AdStateLoaded {
        parcel.readInt() // dummy
        return AdStateLoaded.loaded
    }

    override fun newArray(size: Int) = arrayOfNulls<AdStateLoaded?>(size)
}
