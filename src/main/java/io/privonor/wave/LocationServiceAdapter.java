/*
 * Decodes Wire enum values 1 to 4 into LocationService constants, with each ternary level testing
 * one value. A value of 4 returns the constant held in locationService, and 0 or anything above 4
 * returns null. The constructor passes null as the identity constant.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.LocationService;

import kotlin.reflect.KClass;

public final class LocationServiceAdapter extends EnumAdapter<LocationService> {

    public LocationServiceAdapter(KClass type, Syntax syntax) {
        super(type, syntax, null);
    }

    @Override
    public LocationService fromValue(int i) {
        LocationService locationService = LocationService.NETACUITY;

        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? null : locationService : LocationService.MAXMIND : LocationService.NEUSTAR : LocationService.IP2LOCATION;
    }
}
