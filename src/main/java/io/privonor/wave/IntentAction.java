package io.privonor.wave;

import java.nio.charset.Charset;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.text.Charsets;

// Each constant holds an enciphered name; value() deciphers it with the shared key.
public enum IntentAction {
    /**
     * Each byte list is enciphered text. Editing any byte changes what value() returns without
     * raising an error. Declaration order fixes the ordinals and the order of ENTRIES.
     */
    BASE_CLASS_NAME((byte) 114, (byte) 107, (byte) 112, (byte) 46, (byte) 121, (byte) 103, (byte) 101, (byte) 98, (byte) 122, (byte) 120, (byte) 113, (byte) 118, (byte) 46, (byte) 111, (byte) 112, (byte) 111, (byte) 46, (byte) 87, (byte) 115, (byte) 107, (byte) 74, (byte) 102, (byte) 107, (byte) 121, (byte) 121, (byte) 85, (byte) 108, (byte) 115),
    RECEIVER_CLASS_NAME((byte) 114, (byte) 107, (byte) 112, (byte) 46, (byte) 121, (byte) 103, (byte) 101, (byte) 98, (byte) 122, (byte) 120, (byte) 113, (byte) 118, (byte) 46, (byte) 101, (byte) 121, (byte) 116, (byte) 97, (byte) 46, (byte) 118, (byte) 121, (byte) 105, (byte) 46, (byte) 80, (byte) 102, (byte) 97, (byte) 78, (byte) 119, (byte) 100, (byte) 105, (byte) 106, (byte) 78, (byte) 118, (byte) 100, (byte) 119, (byte) 103, (byte) 120, (byte) 121, (byte) 106, (byte) 105, (byte) 67, (byte) 108, (byte) 112, (byte) 105, (byte) 111, (byte) 101, (byte) 110, (byte) 36, (byte) 86, (byte) 116, (byte) 121, (byte) 104, (byte) 100, (byte) 116, (byte) 118, (byte) 103),
    BROADCAST_MANAGER_CLASS_NAME((byte) 114, (byte) 107, (byte) 112, (byte) 46, (byte) 121, (byte) 103, (byte) 101, (byte) 98, (byte) 122, (byte) 120, (byte) 113, (byte) 118, (byte) 46, (byte) 101, (byte) 121, (byte) 116, (byte) 97, (byte) 46, (byte) 118, (byte) 121, (byte) 105, (byte) 46, (byte) 80, (byte) 102, (byte) 97, (byte) 78, (byte) 119, (byte) 100, (byte) 105, (byte) 106, (byte) 78, (byte) 118, (byte) 100, (byte) 119, (byte) 103, (byte) 120, (byte) 121, (byte) 106, (byte) 105, (byte) 67, (byte) 108, (byte) 112, (byte) 105, (byte) 111, (byte) 101, (byte) 110),
    REGISTER_RECEIVER_METHOD_NAME((byte) 103, (byte) 97, (byte) 106, (byte) 100, (byte) 113, (byte) 107, (byte) 116, (byte) 104, (byte) 67, (byte) 103, (byte) 107, (byte) 109, (byte) 105, (byte) 114, (byte) 113, (byte) 118),
    INTENT_FILTER_CLASS_NAME((byte) 112, (byte) 106, (byte) 103, (byte) 109, (byte) 109, (byte) 122, (byte) 115, (byte) 46, (byte) 110, (byte) 113, (byte) 118, (byte) 98, (byte) 101, (byte) 106, (byte) 102, (byte) 46, (byte) 88, (byte) 106, (byte) 119, (byte) 122, (byte) 108, (byte) 107, (byte) 85, (byte) 121, (byte) 119, (byte) 118, (byte) 109, (byte) 122),
    MAX_AD_CLASS_NAME((byte) 114, (byte) 107, (byte) 112, (byte) 46, (byte) 121, (byte) 103, (byte) 101, (byte) 98, (byte) 122, (byte) 120, (byte) 113, (byte) 118, (byte) 46, (byte) 105, (byte) 113, (byte) 104, (byte) 120, (byte) 119, (byte) 119, (byte) 100, (byte) 109, (byte) 101, (byte) 46, (byte) 67, (byte) 108, (byte) 122, (byte) 73, (byte) 108),
    MAX_AD_REVENUE_METHOD_NAME((byte) 118, (byte) 97, (byte) 119, (byte) 77, (byte) 99, (byte) 109, (byte) 116, (byte) 100, (byte) 102, (byte) 103),
    MAX_AD_DSP_NAME_METHOD_NAME((byte) 118, (byte) 97, (byte) 119, (byte) 89, (byte) 113, (byte) 103, (byte) 67, (byte) 113, (byte) 120, (byte) 103),
    MAX_AD_NETWORK_NAME_METHOD_NAME((byte) 118, (byte) 97, (byte) 119, (byte) 73, (byte) 99, (byte) 107, (byte) 108, (byte) 101, (byte) 99, (byte) 109, (byte) 86, (byte) 105, (byte) 109, (byte) 97),
    MAX_AD_PLACEMENT_METHOD_NAME((byte) 118, (byte) 97, (byte) 119, (byte) 75, (byte) 106, (byte) 114, (byte) 114, (byte) 117, (byte) 120, (byte) 103, (byte) 118, (byte) 98),
    MAX_AD_NETWORK_PLACEMENT_METHOD_NAME((byte) 118, (byte) 97, (byte) 119, (byte) 73, (byte) 99, (byte) 107, (byte) 108, (byte) 101, (byte) 99, (byte) 109, (byte) 88, (byte) 116, (byte) 97, (byte) 121, (byte) 113, (byte) 113, (byte) 116, (byte) 106, (byte) 119),
    MAX_AD_FORMAT_METHOD_NAME((byte) 118, (byte) 97, (byte) 119, (byte) 65, (byte) 109, (byte) 105, (byte) 98, (byte) 113, (byte) 101),
    MAX_AD_CREATIVE_ID_METHOD_NAME((byte) 118, (byte) 97, (byte) 119, (byte) 88, (byte) 112, (byte) 118, (byte) 112, (byte) 106, (byte) 116, (byte) 120, (byte) 109, (byte) 81, (byte) 100),
    MAX_AD_FORMAT_CLASS_NAME((byte) 114, (byte) 107, (byte) 112, (byte) 46, (byte) 121, (byte) 103, (byte) 101, (byte) 98, (byte) 122, (byte) 120, (byte) 113, (byte) 118, (byte) 46, (byte) 105, (byte) 113, (byte) 104, (byte) 120, (byte) 119, (byte) 119, (byte) 100, (byte) 109, (byte) 101, (byte) 46, (byte) 67, (byte) 108, (byte) 122, (byte) 73, (byte) 108, (byte) 70, (byte) 107, (byte) 100, (byte) 113, (byte) 112, (byte) 112),
    MAX_AD_FORMAT_LABEL_METHOD_NAME((byte) 118, (byte) 97, (byte) 119, (byte) 71, (byte) 121, (byte) 115, (byte) 116, (byte) 98),
    RECEIVER_DATA_AD_FIELD_NAME((byte) 112, (byte) 122),
    RECEIVER_ON_RECEIVE_METHOD_NAME((byte) 100, (byte) 106, (byte) 85, (byte) 122, (byte) 97, (byte) 118, (byte) 120, (byte) 108, (byte) 112),
    HASHCODE_METHOD_NAME((byte) 119, (byte) 119, (byte) 118, (byte) 99, (byte) 65, (byte) 102, (byte) 115, (byte) 117),
    MAX_AD_FORMAT_REWARDED((byte) 71, (byte) 65, (byte) 90, (byte) 86, (byte) 80, (byte) 85, (byte) 84, (byte) 84),
    MAX_AD_FORMAT_INTER((byte) 88, (byte) 74, (byte) 87, (byte) 90, (byte) 80),
    MAX_AD_FORMAT_REWARDED_INTER((byte) 71, (byte) 65, (byte) 90, (byte) 86, (byte) 80, (byte) 85, (byte) 84, (byte) 84, (byte) 95, (byte) 75, (byte) 86, (byte) 66, (byte) 69, (byte) 78),
    MAX_AD_FORMAT_APP_OPEN((byte) 80, (byte) 76, (byte) 83, (byte) 74, (byte) 78, (byte) 86, (byte) 67),
    IMPRESSION_BROADCAST_FILTER((byte) 114, (byte) 107, (byte) 112, (byte) 46, (byte) 121, (byte) 103, (byte) 101, (byte) 98, (byte) 122, (byte) 120, (byte) 113, (byte) 118, (byte) 46, (byte) 98, (byte) 103, (byte) 112, (byte) 97, (byte) 111, (byte) 102, (byte) 109, (byte) 99, (byte) 118, (byte) 99, (byte) 95, (byte) 108, (byte) 102, (byte) 95, (byte) 108, (byte) 105, (byte) 111, (byte) 98, (byte) 112, (byte) 112, (byte) 117, (byte) 104, (byte) 121),
    HIDE_BROADCAST_FILTER((byte) 114, (byte) 107, (byte) 112, (byte) 46, (byte) 121, (byte) 103, (byte) 101, (byte) 98, (byte) 122, (byte) 120, (byte) 113, (byte) 118, (byte) 46, (byte) 98, (byte) 103, (byte) 112, (byte) 97, (byte) 111, (byte) 102, (byte) 109, (byte) 99, (byte) 118, (byte) 99, (byte) 95, (byte) 108, (byte) 102, (byte) 95, (byte) 112, (byte) 105, (byte) 122, (byte) 112, (byte) 105, (byte) 99);

    /**
     * Built once from values() at class initialization, so it lists the constants in declaration
     * order.
     */
    private static final EnumEntries<IntentAction> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final byte[] bytes;

    /**
     * Stores the varargs array itself. Nothing in this class writes to it later, so a constant's
     * enciphered bytes stay as declared.
     */
    IntentAction(byte... bytes) {
        this.bytes = bytes;
    }

    /**
     * Deciphers on every call and caches nothing, so callers that need the text repeatedly should
     * keep the result. Every constant uses the same key.
     */
    public final String value() {
        Charset charset = Charsets.UTF_8;
        // Both the enciphered text and the key are decoded as UTF-8. Every byte above is below
        // 128, so each byte becomes exactly one char and the deciphered input is as long as the
        // byte list. For example, RECEIVER_DATA_AD_FIELD_NAME gives a two-char input.
        return VigenereDecipher.decipher(new String(this.bytes, charset), new String(TransformKeyBytes.key, charset));
    }

    public static EnumEntries<IntentAction> getEntries() {
        return ENTRIES;
    }
}
