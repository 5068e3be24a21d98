/*
 * Decodes Wire enum values into LocationType: 1 gives GPS_LOCATION, 2 gives IP and 3 gives
 * USER_PROVIDED, and 0 or any other value returns null. The constructor passes null as the
 * identity constant.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.LocationType;

import kotlin.reflect.KClass;

public final class LocationTypeAdapter extends EnumAdapter<LocationType> {

    public LocationTypeAdapter(KClass type, Syntax syntax) {
        super(type, syntax, null);
    }

    @Override
    public LocationType fromValue(int i) {
        LocationType gpsLocation = LocationType.GPS_LOCATION;

        return i != 1 ? i != 2 ? i != 3 ? null : LocationType.USER_PROVIDED : LocationType.IP : gpsLocation;
    }
}
