/*
 * Converts the integer codes of the OpenRTB APIFramework enum into constants during Wire protobuf
 * decoding. Codes 1 through 7 map to constants, and any other code maps to null.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework;

import kotlin.reflect.KClass;

public final class APIFrameworkAdapter extends EnumAdapter<APIFramework> {

    public APIFrameworkAdapter(KClass kClass, Syntax syntax) {
        // The null third argument gives the adapter no identity value, so no constant is treated
        // as the omitted default.
        super(kClass, syntax, null);
    }

    @Override
    public final APIFramework fromValue(int i) {
        APIFramework framework;
        // For example, 5 yields MRAID_2 and 7 yields OMID_1, while 0, negative values and 8 reach
        // default and return null, marking the code as unknown.
        switch (i) {
            case 1:
                framework = APIFramework.VPAID_1;
                break;
            case 2:
                framework = APIFramework.VPAID_2;
                break;
            case 3:
                framework = APIFramework.MRAID_1;
                break;
            case 4:
                framework = APIFramework.ORMMA;
                break;
            case 5:
                framework = APIFramework.MRAID_2;
                break;
            case 6:
                framework = APIFramework.MRAID_3;
                break;
            case 7:
                framework = APIFramework.OMID_1;
                break;
            default:
                framework = null;
                break;
        }
        return framework;
    }
}
