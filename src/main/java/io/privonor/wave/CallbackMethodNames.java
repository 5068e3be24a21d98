/*
 * Holds enciphered UTF-8 byte sequences, one per constant, and turns them into strings on demand.
 * Each value() call builds a string from the constant's bytes and one from the single key shared
 * by every constant, TransformKeyBytes.keyBytes, then returns what VigenereDecipher.decipher
 * produces from the two. Nothing is cached, so each call decodes again, and changing the key or
 * the deciphering routine changes every returned name together. getEntries exposes the constants
 * as an EnumEntries list built once, in declaration order.
 */
package io.privonor.wave;

import java.nio.charset.Charset;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.text.Charsets;

/**
 * The names describe what each decoded value is used for, and the stored bytes are not readable
 * text as they stand.
 */
public enum CallbackMethodNames {
    /**
     * Each constant passes its bytes as varargs, so it gets its own array, which the constructor
     * keeps without copying.
     */
    BASE_CLASS_NAME((byte) 114, (byte) 107, (byte) 112, (byte) 46, (byte) 103, (byte) 105, (byte) 100, (byte) 100, (byte) 100, (byte) 113, (byte) 99, (byte) 122, (byte) 99, (byte) 97, (byte) 46, (byte) 113, (byte) 116, (byte) 122, (byte) 108, (byte) 118, (byte) 114, (byte) 122, (byte) 100, (byte) 100, (byte) 100, (byte) 102, (byte) 115, (byte) 46, (byte) 73, (byte) 110, (byte) 97, (byte) 114, (byte) 72, (byte) 107, (byte) 120, (byte) 109, (byte) 97, (byte) 118),
    IMPRESSION_DATA_LISTENER_CLASS_NAME((byte) 114, (byte) 107, (byte) 112, (byte) 46, (byte) 103, (byte) 105, (byte) 100, (byte) 100, (byte) 100, (byte) 113, (byte) 99, (byte) 122, (byte) 99, (byte) 97, (byte) 46, (byte) 113, (byte) 116, (byte) 122, (byte) 108, (byte) 118, (byte) 114, (byte) 122, (byte) 100, (byte) 100, (byte) 100, (byte) 102, (byte) 115, (byte) 46, (byte) 105, (byte) 105, (byte) 98, (byte) 118, (byte) 116, (byte) 111, (byte) 118, (byte) 100, (byte) 109, (byte) 101, (byte) 83, (byte) 113, (byte) 101, (byte) 99, (byte) 46, (byte) 81, (byte) 109, (byte) 108, (byte) 100, (byte) 105, (byte) 104, (byte) 111, (byte) 108, (byte) 106, (byte) 108, (byte) 85, (byte) 112, (byte) 106, (byte) 108, (byte) 78, (byte) 113, (byte) 97, (byte) 116, (byte) 97, (byte) 122, (byte) 105, (byte) 103),
    IRON_SOURCE_ADD_IMPRESSION_DATA_LISTENER_METHOD_NAME((byte) 112, (byte) 122, (byte) 103, (byte) 68, (byte) 107, (byte) 103, (byte) 103, (byte) 117, (byte) 100, (byte) 117, (byte) 113, (byte) 119, (byte) 110, (byte) 90, (byte) 109, (byte) 120, (byte) 112, (byte) 72, (byte) 108, (byte) 110, (byte) 114, (byte) 118, (byte) 99, (byte) 117, (byte) 99),
    LISTENER_ON_IMPRESSION_SUCCESS_METHOD_NAME((byte) 100, (byte) 106, (byte) 76, (byte) 104, (byte) 110, (byte) 105, (byte) 116, (byte) 105, (byte) 100, (byte) 107, (byte) 119, (byte) 118, (byte) 83, (byte) 113, (byte) 111, (byte) 103, (byte) 116, (byte) 111, (byte) 118),
    HASHCODE_METHOD_NAME((byte) 119, (byte) 119, (byte) 118, (byte) 99, (byte) 65, (byte) 102, (byte) 115, (byte) 117),
    IMPRESSION_DATA_CLASS_NAME((byte) 114, (byte) 107, (byte) 112, (byte) 46, (byte) 103, (byte) 105, (byte) 100, (byte) 100, (byte) 100, (byte) 113, (byte) 99, (byte) 122, (byte) 99, (byte) 97, (byte) 46, (byte) 113, (byte) 116, (byte) 122, (byte) 108, (byte) 118, (byte) 114, (byte) 122, (byte) 100, (byte) 100, (byte) 100, (byte) 102, (byte) 115, (byte) 46, (byte) 105, (byte) 105, (byte) 98, (byte) 118, (byte) 116, (byte) 111, (byte) 118, (byte) 100, (byte) 109, (byte) 101, (byte) 83, (byte) 113, (byte) 101, (byte) 99, (byte) 46, (byte) 81, (byte) 109, (byte) 108, (byte) 100, (byte) 105, (byte) 104, (byte) 111, (byte) 108, (byte) 106, (byte) 108, (byte) 85, (byte) 112, (byte) 106, (byte) 108),
    IMPRESSION_DATA_REVENUE_METHOD_NAME((byte) 118, (byte) 97, (byte) 119, (byte) 77, (byte) 99, (byte) 109, (byte) 116, (byte) 100, (byte) 102, (byte) 103),
    IMPRESSION_DATA_AUCTION_ID_METHOD_NAME((byte) 118, (byte) 97, (byte) 119, (byte) 86, (byte) 115, (byte) 116, (byte) 105, (byte) 121, (byte) 122, (byte) 112, (byte) 81, (byte) 108),
    IMPRESSION_DATA_AD_NETWORK_METHOD_NAME((byte) 118, (byte) 97, (byte) 119, (byte) 86, (byte) 98, (byte) 69, (byte) 116, (byte) 106, (byte) 104, (byte) 113, (byte) 122, (byte) 115),
    IMPRESSION_DATA_PLACEMENT_METHOD_NAME((byte) 118, (byte) 97, (byte) 119, (byte) 75, (byte) 106, (byte) 114, (byte) 114, (byte) 117, (byte) 120, (byte) 103, (byte) 118, (byte) 98),
    IMPRESSION_DATA_AD_UNIT_METHOD_NAME((byte) 118, (byte) 97, (byte) 119, (byte) 86, (byte) 98, (byte) 76, (byte) 99, (byte) 121, (byte) 101);
    
    /**
     * Built once from values() when the class is initialised, so getEntries does not allocate a
     * new array on each call.
     */
    private static final EnumEntries<CallbackMethodNames> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Enciphered form of the value. It is read only through value(), which decodes it as UTF-8
     * before deciphering.
     */
    private final byte[] bytes;

    /**
     * Callers of value() must not change this array, because it is stored as given and every later
     * decode reads it.
     */
    private CallbackMethodNames(byte... bytes) {
        this.bytes = bytes;
    }

    // Decodes the stored bytes with the shared key.
    public final String value() {
        Charset charset = Charsets.UTF_8;
        return VigenereDecipher.decipher(new String(this.bytes, charset), new String(TransformKeyBytes.keyBytes, charset));
    }

    public static EnumEntries<CallbackMethodNames> getEntries() {
        return $ENTRIES;
    }
}
