/*
 * Static helpers for null-aware equality, Base64 conversion through android.util.Base64, and a
 * null check that throws.
 */
package io.privonor.wave;

import android.util.Base64;

public abstract class CodecUtils {

    public static boolean equalsNullSafe(Object obj, Object obj2) {
        // Returns true for two nulls or the same reference; a null first argument with a non-null
        // second returns false without calling equals.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static byte[] decodeBase64(String data) {
        // Passes the same flag value, 11, that encodeBase64 uses, so strings from encodeBase64
        // decode back to the original bytes.
        return Base64.decode(data, 11);
    }

    public static String encodeBase64(byte[] input) {
        return android.util.Base64.encodeToString(input, 11);
    }

    public static Object requireNonNull(Object obj) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException();
    }
}
