/*
 * Memoizes integer fields read from a BitReader, keyed by BinaryNode in whichever of the two enum
 * maps the caller passes.
 */
package io.privonor.wave;

import java.util.EnumMap;

public final class FieldCache {
    public final EnumMap bitCache = new EnumMap(BinaryNode.class);
    public final EnumMap cache = new EnumMap(BinaryNode.class);
    public final BitReader decoder;

    public FieldCache(BitReader bitDecoder) {
        this.decoder = bitDecoder;
    }

    /**
     * Nodes not marked cacheable are decoded again on every call. For other nodes a missing entry
     * triggers a read whose result is stored, so a result of null is read again each time.
     */
    public final Integer readField(BinaryNode binaryNode, EnumMap enumMap, Transformer2 transformer) {
        if (!binaryNode.isCacheable()) {
            return (Integer) transformer.transform(this.decoder);
        }
        Integer num = (Integer) enumMap.get(binaryNode);
        if (num == null) {
            num = (Integer) transformer.transform(this.decoder);
            enumMap.put(binaryNode, num);
        }
        return num;
    }
}
