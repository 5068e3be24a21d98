package io.privonor.wave;

/**
 * The fields of a TC string. Each field has a length reader and an offset rule; by default a
 * field starts where the field declared before it ends, so the order of the constants is the
 * order of the bits.
 */
public enum BinaryNode {
    // TCF v2 core segment
    CORE_VERSION(6, LevelRule.basic()),
    CORE_CREATED(36),
    CORE_LAST_UPDATED(36),
    CORE_CMP_ID(12),
    CORE_CMP_VERSION(12),
    CORE_CONSENT_SCREEN(6),
    CORE_CONSENT_LANGUAGE(12),
    CORE_VENDOR_LIST_VERSION(12),
    CORE_TCF_POLICY_VERSION(6),
    CORE_IS_SERVICE_SPECIFIC(1),
    CORE_USE_NON_STANDARD_STACKS(1),
    CORE_SPECIAL_FEATURE_OPT_INS(12),
    CORE_PURPOSES_CONSENT(24),
    CORE_PURPOSES_LI_TRANSPARENCY(24),
    CORE_PURPOSE_ONE_TREATMENT(1),
    CORE_PUBLISHER_CC(12),
    CORE_VENDOR_MAX_VENDOR_ID(16),
    CORE_VENDOR_IS_RANGE_ENCODING(1),
    CORE_VENDOR_BITRANGE_FIELD(new PairedConsentCodec(CORE_VENDOR_IS_RANGE_ENCODING, CORE_VENDOR_MAX_VENDOR_ID)),
    CORE_VENDOR_LI_MAX_VENDOR_ID(16),
    CORE_VENDOR_LI_IS_RANGE_ENCODING(1),
    CORE_VENDOR_LI_BITRANGE_FIELD(new PairedConsentCodec(CORE_VENDOR_LI_IS_RANGE_ENCODING, CORE_VENDOR_LI_MAX_VENDOR_ID)),
    CORE_NUM_PUB_RESTRICTION(12),
    CORE_PUB_RESTRICTION_ENTRY(new ConsentSizeCalculator(CORE_NUM_PUB_RESTRICTION), LevelRule.forNode(CORE_NUM_PUB_RESTRICTION)),

    // TCF v2 publisher purposes segment
    PPTC_SEGMENT_TYPE(3, LevelRule.basic()),
    PPTC_PUB_PURPOSES_CONSENT(24),
    PPTC_PUB_PURPOSES_LI_TRANSPARENCY(24),
    PPTC_NUM_CUSTOM_PURPOSES(6),
    PPTC_CUSTOM_PURPOSES_CONSENT(new IntFieldCodec()),
    PPTC_CUSTOM_PURPOSES_LI_TRANSPARENCY(new ConsentPurposesCodec()),

    // TCF v1 consent string
    V1_VERSION(6, LevelRule.basic()),
    V1_CREATED(36),
    V1_LAST_UPDATED(36),
    V1_CMP_ID(12),
    V1_CMP_VERSION(12),
    V1_CONSENT_SCREEN(6),
    V1_CONSENT_LANGUAGE(12),
    V1_VENDOR_LIST_VERSION(12),
    V1_PURPOSES_ALLOW(24),
    V1_VENDOR_MAX_VENDOR_ID(16),
    V1_VENDOR_IS_RANGE_ENCODING(1),
    V1_VENDOR_DEFAULT_CONSENT(1),
    V1_VENDOR_NUM_ENTRIES(12),
    V1_VENDOR_BITRANGE_FIELD(new VendorIdReader(), LevelRule.forNode(V1_VENDOR_DEFAULT_CONSENT)),

    // TCF v1 publisher purposes string
    V1_PPC_VERSION(6, LevelRule.basic()),
    V1_PPC_CREATED(36),
    V1_PPC_LAST_UPDATED(36),
    V1_PPC_CMP_ID(12),
    V1_PPC_CMP_VERSION(12),
    V1_PPC_CONSENT_SCREEN(6),
    V1_PPC_CONSENT_LANGUAGE(12),
    V1_PPC_VENDOR_LIST_VERSION(12),
    V1_PPC_PUBLISHER_PURPOSES_VERSION(12),
    V1_PPC_STANDARD_PURPOSES_ALLOWED(24),
    V1_PPC_NUMBER_CUSTOM_PURPOSES(6),
    V1_PPC_CUSTOM_PURPOSES_BITFIELD(new UnsignedByteCodec()),

    // Fields read relative to a position: range entries, publisher restrictions, letters
    NUM_ENTRIES(12, LevelRule.DEFAULT),
    IS_A_RANGE(1, LevelRule.DEFAULT),
    START_OR_ONLY_VENDOR_ID(16, LevelRule.DEFAULT),
    END_VENDOR_ID(16, LevelRule.DEFAULT),
    PURPOSE_ID(6, LevelRule.DEFAULT),
    RESTRICTION_TYPE(2, LevelRule.DEFAULT),
    CHAR(6, LevelRule.DEFAULT);

    /** Length of the field in bits. */
    public final ValueReader reader;
    /** Bit offset of the field. */
    public final LevelRule rule;

    BinaryNode(int bits) {
        this(ValueReader.constant(bits), null);
    }

    BinaryNode(int bits, LevelRule rule) {
        this(ValueReader.constant(bits), rule);
    }

    BinaryNode(ValueReader reader) {
        this(reader, null);
    }

    BinaryNode(ValueReader reader, LevelRule rule) {
        this.reader = reader;
        this.rule = rule != null ? rule : LevelRule.preceding(this);
    }

    /** Fixed width of the field; a field whose length depends on the data has none. */
    public int bitWidth() {
        if (reader.isVariableLength()) {
            throw new UnsupportedOperationException(name() + " has no fixed width");
        }
        return ((ConstantValueReader) reader).value;
    }

    public boolean isVariableLength() {
        return reader.isVariableLength() || rule.isVariableLength();
    }

    /** Offsets and lengths that depend on the data are kept per reader. */
    public boolean isCacheable() {
        return isVariableLength();
    }

    /** Length of this field in the reader's data. */
    public Integer decode(BitReader bitReader) {
        return bitReader.decoder.readField(this, bitReader.decoder.cache, reader);
    }
}
