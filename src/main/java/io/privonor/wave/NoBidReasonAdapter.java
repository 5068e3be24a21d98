/*
 * Decodes Wire enum values into NoBidReason. The caller chooses the identity constant that is
 * handed to the base constructor.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import io.privonor.wave.api.third_party.iab.openrtb.v2.NoBidReason;

import kotlin.reflect.KClass;

public final class NoBidReasonAdapter extends EnumAdapter<NoBidReason> {

    public NoBidReasonAdapter(KClass type, Syntax syntax, NoBidReason noBidReason) {
        super(type, syntax, noBidReason);
    }

    @Override
    public NoBidReason fromValue(int i) {
        NoBidReason noBidReason = NoBidReason.UNSUPPORTED_DEVICE;

        // Each value from 0 to 10 returns one constant: 0 gives UNKNOWN_ERROR, 6 gives
        // UNSUPPORTED_DEVICE through the local noBidReason, and 9 gives DAILY_READER_CAP. Negative
        // values and values above 10 return null.
        switch (i) {
            case 0:
                return NoBidReason.UNKNOWN_ERROR;
            case 1:
                return NoBidReason.TECHNICAL_ERROR;
            case 2:
                return NoBidReason.INVALID_REQUEST;
            case 3:
                return NoBidReason.KNOWN_WEB_SPIDER;
            case 4:
                return NoBidReason.SUSPECTED_NONHUMAN_TRAFFIC;
            case 5:
                return NoBidReason.CLOUD_DATACENTER_PROXYIP;
            case 6:
                return noBidReason;
            case 7:
                return NoBidReason.BLOCKED_PUBLISHER;
            case 8:
                return NoBidReason.UNMATCHED_USER;
            case 9:
                return NoBidReason.DAILY_READER_CAP;
            case 10:
                return NoBidReason.DAILY_DOMAIN_CAP;
            default:
                return null;
        }
    }
}
