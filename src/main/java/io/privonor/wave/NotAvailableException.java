/*
 * Represents an ad display failure for the case where no ad was available, exposed as the shared
 * INSTANCE. Every NotAvailableException is equal to every other one, and all share one constant
 * hash code, so this equality stays consistent with hashing. toString prints a short tag rather
 * than the message.
 */
package io.privonor.wave;

import io.privonor.wave.dsp.ads.PrivonorAdsAdDisplayFailureException;

public final class NotAvailableException extends PrivonorAdsAdDisplayFailureException {

    public static final NotAvailableException INSTANCE = new NotAvailableException();

    public NotAvailableException() {
        // Passes the fixed message on to the parent along with null and 1 arguments.
        super(null, "No ad was available for the provided placement", 1, null);
    }

    @Override
    public final boolean equals(Object f) {
        if (this == f) {
            return true;
        }
        if (!(f instanceof NotAvailableException)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2039218426;
    }

    @Override
    public final String toString() {
        return "NotAvailable";
    }
}
