/*
 * Immutable pair of two int values; passes 0 to the BaseRecord constructor.
 */
package io.privonor.wave;

public final class IntPair extends BaseRecord {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        super(0);
        this.first = first;
        this.second = second;
    }
}
