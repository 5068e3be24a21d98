package io.privonor.wave;

import java.util.Arrays;

/**
 * Writes big-endian bit fields, most significant bit first, into 64-bit words.
 */
public final class BitWriter {
    /** Full words written so far. */
    public final Words words;
    /** The word being filled. */
    public long current;
    /** Bits still free in the current word. */
    public int freeBits = 64;
    /** Bits held outside the words; none are, so the length is the words and the current word. */
    public int pendingBits;

    public BitWriter(int capacity) {
        this.words = new Words(Math.max(capacity, 4));
    }

    /** Number of bits written. */
    public int length() {
        return words.size * 64 + (64 - freeBits) + Math.max(pendingBits, 0);
    }

    /** Writes the low count bits of value. */
    public void writeBits(int count, long value) {
        for (int i = count - 1; i >= 0; i--) {
            writeBit(((value >>> i) & 1L) == 1L);
        }
    }

    private void writeBit(boolean bit) {
        if (bit) {
            current |= 1L << (freeBits - 1);
        }
        freeBits--;
        if (freeBits == 0) {
            words.add(current);
            current = 0L;
            freeBits = 64;
        }
    }

    public void writeZeros(int count) {
        for (int i = 0; i < count; i++) {
            writeBit(false);
        }
    }

    public void writeField(long value, BinaryNode field) {
        BitRangeChecks.checkLongFitsBits(value, field);
        writeBits(field.bitWidth(), value);
    }

    public void writeField(boolean value, BinaryNode field) {
        writeField(value ? 1L : 0L, field);
    }

    public void writeInt(int bits, int value) {
        writeLong(bits, value);
    }

    public void writeLong(int bits, long value) {
        if (bits < 64 && Long.compareUnsigned(value, (1L << bits) - 1L) > 0) {
            throw new ValueOverflowException(value);
        }
        writeBits(bits, value);
    }

    /** Writes each letter as its distance from 'A' in CHAR-wide fields filling field. */
    public void writeString(String value, BinaryNode field) {
        int width = BinaryNode.CHAR.bitWidth();
        if (value.length() * width != field.bitWidth()) {
            throw new IllegalArgumentException(value + " does not fit " + field);
        }
        for (int i = 0; i < value.length(); i++) {
            writeLong(width, value.charAt(i) - 'A');
        }
    }

    /** Writes ids 1 to count of set, one bit each. */
    public void writeBits(IntBitSet set, int count) {
        for (int id = 1; id <= count; id++) {
            writeBit(set.contains(id));
        }
    }

    public void append(BitWriter other) {
        for (int i = 0; i < other.words.size; i++) {
            writeBits(64, other.words.data[i]);
        }
        int used = 64 - other.freeBits;
        writeBits(used, other.current >>> other.freeBits);
    }

    public byte[] toByteArray() {
        int length = length();
        byte[] bytes = new byte[(length + 7) / 8];
        for (int i = 0; i < bytes.length; i++) {
            int word = i / 8;
            long value = word < words.size ? words.data[word] : current;
            bytes[i] = (byte) (value >>> (56 - (i % 8) * 8));
        }
        return bytes;
    }

    /** The bits as unpadded URL-safe base64, the form of a TC string segment. */
    public String encode() {
        return CodecUtils.encodeBase64(toByteArray());
    }

    public static final class Words {
        public long[] data;
        public int size;

        Words(int capacity) {
            data = new long[capacity];
        }

        void add(long word) {
            if (size == data.length) {
                data = Arrays.copyOf(data, size * 2);
            }
            data[size++] = word;
        }
    }
}
