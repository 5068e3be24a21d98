package io.privonor.wave

import android.os.Parcel
import android.os.Parcelable

public class AdStateIdleCreator : Parcelable.Creator<AdStateIdle> {
  // The idle state is a singleton; the parcel only carries a marker int.
  public override fun createFromParcel(parcel: Parcel): AdStateIdle {
    // Consumes the marker so that later reads from the parcel start after it.
    parcel.readInt()
    return AdStateIdle
  }

  public override fun newArray(size: Int): Array<AdStateIdle?> {
    return arrayOfNulls(size)
  }
}
