package io.privonor.wave;

import java.util.BitSet;
import java.util.Collection;

/**
 * A set of ids (purposes, special features, vendors); bit n stands for id n.
 */
public final class IntBitSet extends ItemIterable {
    public final BitSet bits;

    public IntBitSet() {
        this(new BitSet());
    }

    public IntBitSet(BitSet bits) {
        this.bits = bits;
    }

    public static IntBitSet from(Collection<Integer> ids) {
        IntBitSet set = new IntBitSet();
        for (Integer id : ids) {
            set.bits.set(id);
        }
        return set;
    }

    /**
     * Adds every id of other to this set.
     */
    public IntBitSet add(IntBitSet other) {
        bits.or(other.bits);
        return this;
    }

    public IntBitSet build() {
        return new IntBitSet((BitSet) bits.clone());
    }

    public boolean contains(int id) {
        return id >= 0 && bits.get(id);
    }

    @Override
    public BitSetIterator getItems() {
        return new BitSetIterator(this);
    }
}
