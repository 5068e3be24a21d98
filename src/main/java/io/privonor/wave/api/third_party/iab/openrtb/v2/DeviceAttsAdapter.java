/*
 * Decodes protobuf integers into DeviceExt.Atts for the Wire EnumAdapter. The constructor forwards
 * the caller's Atts as the third super argument.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class DeviceAttsAdapter extends EnumAdapter<DeviceExt.Atts> {
    public DeviceAttsAdapter(KClass type, Syntax syntax, DeviceExt.Atts atts) {
        super(type, syntax, atts);
    }

    @Override
    public final DeviceExt.Atts fromValue(int value) {
        DeviceExt.Atts.Companion.getClass();
        // Unlike the other adapters, 0 maps to a constant: 0 gives NOT_DETERMINED, 1 RESTRICTED, 2
        // DENIED and 3 AUTHORIZED, while any other value yields null.
        return value != 0 ? value != 1 ? value != 2 ? value != 3 ? null : DeviceExt.Atts.AUTHORIZED : DeviceExt.Atts.DENIED : DeviceExt.Atts.RESTRICTED : DeviceExt.Atts.NOT_DETERMINED;
    }
}
