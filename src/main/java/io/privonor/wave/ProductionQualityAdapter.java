/*
 * Wire enum adapter for ProductionQuality. It decodes 0 as QUALITY_UNKNOWN, 1 as PROFESSIONAL, 2
 * as PROSUMER and 3 as USER_GENERATED, and yields null for anything else. The caller chooses the
 * default value passed to the parent.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import io.privonor.wave.api.third_party.iab.openrtb.v2.ProductionQuality;

import kotlin.reflect.KClass;

public final class ProductionQualityAdapter extends EnumAdapter<ProductionQuality> {
    @Override
    public final ProductionQuality fromValue(int i) {
        // Example trace: for 2, the first two tests fail and the third selects PROSUMER, while 4
        // or -1 falls through to null.
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? null : ProductionQuality.USER_GENERATED : ProductionQuality.PROSUMER : ProductionQuality.PROFESSIONAL : ProductionQuality.QUALITY_UNKNOWN;
    }

    public ProductionQualityAdapter(KClass<ProductionQuality> kClass, Syntax syntax, ProductionQuality productionQuality) {
        super(kClass, syntax, productionQuality);
    }
}
