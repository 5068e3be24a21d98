/*
 * Append-only list of primitive longs, backed by an array that starts with room for 10 values and
 * doubles whenever it is full. For example, the eleventh add copies the array into one of length
 * 20 before storing. Equality and hashing look at the whole backing array, including unused slots
 * past size, as well as size itself.
 */
package io.privonor.wave;

import java.util.Arrays;

public final class LongList {
    /**
     * Number of stored values. Slots from this index to the end of the array are unused and stay 0
     * unless set directly.
     */
    public int size;
    public long[] values = new long[10];

    public final void add(long value) {
        int count = this.size;
        long[] current = this.values;
        // Growth happens only when the array is exactly full. Doubling a zero-length array would
        // leave it at length 0, so the store would then fail.
        if (count == current.length) {
            this.values = Arrays.copyOf(current, count * 2);
        }
        long[] target = this.values;
        int index = this.size;
        this.size = index + 1;
        target[index] = value;
    }

    @Override
    public final int hashCode() {
        // Hashes the full array, not just the first size values, and adds size, as in (h + 31) *
        // 31 + size.
        return ((Arrays.hashCode(this.values) + 31) * 31) + this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LongList longList = (LongList) obj;
        // Arrays.equals also compares lengths, so two lists holding the same values with different
        // capacities are unequal.
        return Arrays.equals(this.values, longList.values) && this.size == longList.size;
    }
}
