/*
 * Walks the set-bit indices of an IntBitSet in ascending order, keeping the index to return next
 * in nextIndex, with -1 marking the end. The constructor finds the first set bit, and each next()
 * returns it and searches from the following position. For bits {2, 5}, next gives 2 and then
 * searches from 3 and finds 5, and the next call gives 5 and searches from 6. It reads the live
 * bits at each step, so changes made during iteration affect later results.
 */
package io.privonor.wave;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterates over the indices of the set bits.
public final class BitSetIterator implements Iterator<Integer> {
    public final IntBitSet bitSet;
    /**
     * Holds the index the next call returns, or -1 when the iteration is finished.
     */
    public int nextIndex;

    public BitSetIterator(IntBitSet bitField) {
        this.bitSet = bitField;
        this.nextIndex = findNextIndex();
    }

    public final int findNextIndex() {
        // An empty set yields -1 at once, so hasNext is false before any call.
        if (this.bitSet.bits.isEmpty()) {
            return -1;
        }
        return this.bitSet.bits.nextSetBit(0);
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex != -1;
    }

    @Override
    public final Integer next() {
        if (hasNext()) {
            int i = this.nextIndex;
            this.nextIndex = this.bitSet.bits.nextSetBit(i + 1);
            return Integer.valueOf(i);
        }
        throw new NoSuchElementException();
    }
}
