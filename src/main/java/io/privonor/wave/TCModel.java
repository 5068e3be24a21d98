/*
 * Mutable holder that TCModelEncoder reads field by field into the core segment; callers fill it
 * before encoding.
 */
package io.privonor.wave;

import java.util.Date;

/**
 * The values a TC string is built from.
 */
public final class TCModel {
    /**
     * TCModelEncoder rejects any value other than 2.
     */
    public int version;
    /**
     * Must be set before encoding; the encoder divides getTime by 100, so precision below a
     * decisecond is lost.
     */
    public Date created;
    public Date lastUpdated;
    public int cmpId;
    public int cmpVersion;
    public int consentScreen;
    public String consentLanguage;
    public int vendorListVersion;
    public int tcfPolicyVersion;
    public boolean isServiceSpecific;
    public boolean useNonStandardStacks;
    /**
     * Final and preallocated: callers set bits in place rather than replacing the sets.
     */
    public final IntBitSet specialFeatureOptIns = new IntBitSet();
    public final IntBitSet purposeConsents = new IntBitSet();
    public final IntBitSet purposeLegitimateInterests = new IntBitSet();
    public boolean purposeOneTreatment;
    public String publisherCC;
    public final IntBitSet vendorConsents = new IntBitSet();
    public final IntBitSet vendorLegitimateInterests = new IntBitSet();
}
