/*
 * Bit positions count from the most significant bit of data[0], so bit index 9 is the
 * second-highest bit of data[1]. Each typed reader gets a field's start bit from
 * decoder.readField, called with bitCache and the node's rule. A matching At method then splits
 * that bit into a byte index (index >>> 3) and an in-byte offset (index % 8), and joins the pieces
 * with shiftedLowBits and bitsAt. checkBounds runs before any byte is read and throws
 * BitReaderException when a field would pass the end of data.
 */
package io.privonor.wave;

/**
 * Reads big-endian bit fields of fixed widths from a byte array.
 */
public final class BitReader {
    /**
     * While this is false, the typed readers first fetch the field's width through
     * decoder.readField, called with cache and the node's reader, and throw AssertionError on a
     * mismatch. The static block sets it true, so that check is skipped.
     */
    static final boolean assertionsDisabled;
    public final byte[] data;
    public final int length;

    /**
     * Used through readField to turn a BinaryNode into its bit offset or width.
     */
    public final FieldCache decoder;

    static {
        assertionsDisabled = true;
    }

    public BitReader(byte[] bytes) {
        this.data = bytes;
        this.length = bytes.length;
        this.decoder = new FieldCache(this);
    }

    public final int readInt16(BinaryNode field) {
        if (!assertionsDisabled) {
            if (decoder.readField(field, decoder.cache, field.reader) != 16) {
                throw new AssertionError();
            }
        }
        return readInt16At(decoder.readField(field, decoder.bitCache, field.rule));
    }

    /**
     * Returns the 6 bits that start at bit index. For example, index 5 takes the low 3 bits of
     * data[0] as the high half and the top 3 bits of data[1] as the low half.
     */
    public final byte readInt6At(int index) {
        int byteIndex = index >>> 3;
        int bitOffset = index % 8;
        int remaining = 8 - bitOffset;
        // An offset of 3 to 7 leaves fewer than 6 bits in this byte, while offsets 0 to 2 fit in
        // one byte.
        if (remaining < 6) {
            // the value spans two bytes
            checkBounds(byteIndex, 2);
            byte first = data[byteIndex];
            int missing = 6 - remaining;
            return (byte) (shiftedLowBits(first, missing, remaining) | bitsAt(data[byteIndex + 1], 0, missing));
        }
        checkBounds(byteIndex, 1);
        return bitsAt(data[byteIndex], bitOffset, 6);
    }

    public final byte readInt6(BinaryNode field) {
        if (!assertionsDisabled) {
            if (decoder.readField(field, decoder.cache, field.reader) != 6) {
                throw new AssertionError();
            }
        }
        return readInt6At(decoder.readField(field, decoder.bitCache, field.rule));
    }

    // Two consecutive 6-bit values, each mapped onto a letter starting at 'A'
    public final String readLetters(BinaryNode field) {
        // For example, 6-bit values 2 and 4 give "CE".
        int index = decoder.readField(field, decoder.bitCache, field.rule);
        return String.valueOf(new char[]{(char) (readInt6At(index) + 65), (char) (readInt6At(index + 6) + 65)});
    }

    /**
     * Throws when the count bytes from start would run past the end: with length 10, start 9 and
     * count 2 give 11 > 10.
     */
    public final void checkBounds(int start, int count) {
        if (start + count > length) {
            throw new BitReaderException(String.format("read %d bytes at index %d out of bounds for buffer length %d",
                    Integer.valueOf(count), Integer.valueOf(start), Integer.valueOf(data.length)));
        }
    }

    public final int readInt12(BinaryNode field) {
        if (!assertionsDisabled) {
            if (decoder.readField(field, decoder.cache, field.reader) != 12) {
                throw new AssertionError();
            }
        }
        return readInt12At(decoder.readField(field, decoder.bitCache, field.rule));
    }

    /**
     * Reads 36 bits from five or six bytes into a long, with each later byte placed 8 bits lower.
     * At index 0, the hex bytes 12 34 56 78 9A give 0x123456789.
     */
    public final long readLong36(BinaryNode field) {
        if (!assertionsDisabled) {
            if (decoder.readField(field, decoder.cache, field.reader) != 36) {
                throw new AssertionError();
            }
        }
        int index = decoder.readField(field, decoder.bitCache, field.rule);
        int byteIndex = index >>> 3;
        int bitOffset = index % 8;
        int remaining = 8 - bitOffset;
        long value;
        // Offsets 5 to 7 leave fewer than 4 bits in the first byte, so the field reaches a sixth
        // byte: 8 - b + 32 + (b - 4) bits make 36.
        if (remaining < 4) {
            checkBounds(byteIndex, 6);
            long head = (shiftedLowBits(this.data[byteIndex], bitOffset, remaining) & 0xffL) << 28;
            byte[] bytes = this.data;
            long middle = head | (bytes[byteIndex + 1] & 0xffL) << bitOffset + 20 | (bytes[byteIndex + 2] & 0xffL) << bitOffset + 12
                    | (bytes[byteIndex + 3] & 0xffL) << bitOffset + 4;
            long next = bytes[byteIndex + 4] & 0xffL;
            int shift = bitOffset - 4;
            value = bitsAt(bytes[byteIndex + 5], 0, shift) & 0xffL | (middle | next << shift);
        } else {
            // Offsets 0 to 4 need five bytes: 8 - b + 24 + (b + 4) bits make 36.
            checkBounds(byteIndex, 5);
            long head = (shiftedLowBits(this.data[byteIndex], bitOffset, remaining) & 0xffL) << 28;
            byte[] bytes = this.data;
            long middle = head | (bytes[byteIndex + 1] & 0xffL) << bitOffset + 20 | (bytes[byteIndex + 2] & 0xffL) << bitOffset + 12;
            long next = bytes[byteIndex + 3] & 0xffL;
            int shift = bitOffset + 4;
            value = bitsAt(bytes[byteIndex + 4], 0, shift) & 0xffL | (middle | next << shift);
        }
        return value;
    }

    public final boolean readBool(BinaryNode field) {
        if (!assertionsDisabled) {
            if (decoder.readField(field, decoder.cache, field.reader) != 1) {
                throw new AssertionError();
            }
        }
        return readBoolAt(decoder.readField(field, decoder.bitCache, field.rule));
    }

    /**
     * With a nonzero offset b, the field spans three bytes: the low 8 - b bits of the first byte,
     * all of the second shifted left by b, and the top b bits of the third. At index 4, the hex
     * bytes 12 34 56 give 0x2345.
     */
    public final int readInt16At(int index) {
        int byteIndex = index >>> 3;
        int bitOffset = index % 8;
        int remaining = 8 - bitOffset;
        int high;
        byte low;
        if (remaining < 8) {
            checkBounds(byteIndex, 3);
            int first = (shiftedLowBits(this.data[byteIndex], bitOffset, remaining) & 0xff) << 8;
            byte[] bytes = this.data;
            high = first | (bytes[byteIndex + 1] & 0xff) << bitOffset;
            low = bitsAt(bytes[byteIndex + 2], 0, bitOffset);
        } else {
            checkBounds(byteIndex, 2);
            byte[] bytes = this.data;
            high = (bytes[byteIndex] & 0xff) << 8;
            byteIndex++;
            low = bytes[byteIndex];
        }
        return low & 0xff | high;
    }

    /**
     * Offsets 0 to 4 fit in two bytes. At index 4, the hex bytes AB CD give 0xBCD: the low nibble
     * of the first byte followed by all of the second.
     */
    public final int readInt12At(int index) {
        int byteIndex = index >>> 3;
        int bitOffset = index % 8;
        int remaining = 8 - bitOffset;
        int high;
        byte low;
        // Offsets 5 to 7 leave fewer than 4 bits in the first byte, so the field takes the top
        // bitOffset - 4 bits of a third byte.
        if (remaining < 4) {
            checkBounds(byteIndex, 3);
            int first = (shiftedLowBits(this.data[byteIndex], bitOffset, remaining) & 0xff) << 4;
            byte[] bytes = this.data;
            int second = bytes[byteIndex + 1] & 0xff;
            int shift = bitOffset - 4;
            high = first | second << shift;
            low = bitsAt(bytes[byteIndex + 2], 0, shift);
        } else {
            checkBounds(byteIndex, 2);
            high = (shiftedLowBits(this.data[byteIndex], bitOffset, remaining) & 0xff) << 4;
            byte[] bytes = this.data;
            byteIndex++;
            low = bitsAt(bytes[byteIndex], 0, bitOffset + 4);
        }
        return low & 0xff | high;
    }

    /**
     * Tests bit 7 - bitOffset of the byte, so index 9 checks the 0x40 bit of data[1].
     */
    public final boolean readBoolAt(int index) {
        int byteIndex = index >>> 3;
        int bitOffset = index % 8;
        checkBounds(byteIndex, 1);
        return (data[byteIndex] >>> 7 - bitOffset & 1) == 1;
    }

    // Keeps the lowest count bits of value and shifts them left by shift
    public static byte shiftedLowBits(byte value, int shift, int count) {
        // For example, low bits 101 with shift 5 and count 3 give binary 10100000. A count of 0
        // returns the value untouched.
        return count != 0 ? (byte) ((value & (1 << count) - 1) << shift) : value;
    }

    // Takes count bits of value, starting offset bits after the most significant bit
    public static byte bitsAt(byte value, int offset, int count) {
        // For example, value 0x9A with offset 0 and count 4 gives 9. The mask drops the sign bits
        // that widening the byte to an int copies in.
        return count == 0 ? (byte) 0 : (byte) (value >>> 8 - count - offset & (1 << count) - 1);
    }
}
