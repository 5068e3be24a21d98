/*
 * Shared AdShowException for an ad id with no ad, exposed through INSTANCE. equals accepts any
 * NotAvailable and hashCode is fixed, while toString returns the class name rather than the
 * message.
 */
package io.privonor.wave;

public final class NotAvailable extends AdShowException {

    public static final NotAvailable INSTANCE = new NotAvailable();

    public NotAvailable() {
        super(null, "No ad was available for the provided id", 1);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof NotAvailable) && true);
    }

    @Override
    public int hashCode() {
        return -18213886;
    }

    @Override
    public String toString() {
        return "NotAvailable";
    }
}
