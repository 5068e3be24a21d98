/*
 * Decodes Wire enum values into DeviceType, passing null to the base constructor as the identity
 * constant.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.DeviceType;

import kotlin.reflect.KClass;

public final class DeviceTypeAdapter extends EnumAdapter<DeviceType> {

    public DeviceTypeAdapter(KClass type, Syntax syntax) {
        super(type, syntax, null);
    }

    @Override
    public DeviceType fromValue(int i) {
        DeviceType deviceType;

        // Values 1 to 7 map in order to MOBILE, PERSONAL_COMPUTER, CONNECTED_TV, HIGHEND_PHONE,
        // TABLET, CONNECTED_DEVICE and SET_TOP_BOX, so 5 gives TABLET. A value of 0, a negative
        // value or anything above 7 falls to default and returns null.
        switch (i) {
            case 1:
                deviceType = DeviceType.MOBILE;
                break;
            case 2:
                deviceType = DeviceType.PERSONAL_COMPUTER;
                break;
            case 3:
                deviceType = DeviceType.CONNECTED_TV;
                break;
            case 4:
                deviceType = DeviceType.HIGHEND_PHONE;
                break;
            case 5:
                deviceType = DeviceType.TABLET;
                break;
            case 6:
                deviceType = DeviceType.CONNECTED_DEVICE;
                break;
            case 7:
                deviceType = DeviceType.SET_TOP_BOX;
                break;
            default:
                deviceType = null;
                break;
        }

        return deviceType;

    }
}
