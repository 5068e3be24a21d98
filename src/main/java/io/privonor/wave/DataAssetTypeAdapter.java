package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class DataAssetTypeAdapter extends EnumAdapter {
    public DataAssetTypeAdapter(KClass kClass, Syntax syntax) {
        super(kClass, syntax, null);
    }

    @Override
    public final WireEnum fromValue(int value) {
        // Unknown ids yield null from the factory, as in the other adapters.
        return DataAssetTypeFactory.fromId(value);
    }
}
