/*
 * Wire enum adapter for DataAssetType whose fromValue hands every code to
 * DataAssetTypeFactory.fromId, so an unknown code comes back as null.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import io.privonor.wave.api.third_party.iab.openrtb.v2.DataAssetType;

import kotlin.reflect.KClass;

public final class DataAssetTypeAdapter extends EnumAdapter<DataAssetType> {
    public DataAssetTypeAdapter(KClass kClass, Syntax syntax) {
        super(kClass, syntax, null);
    }

    @Override
    public final DataAssetType fromValue(int value) {
        return DataAssetTypeFactory.fromId(value);
    }
}
