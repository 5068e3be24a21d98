package io.privonor.wave;

/**
 * Offset rule of a field that starts where another field starts.
 */
public final class NodeLevelRule implements LevelRule {
    public final BinaryNode node;

    public NodeLevelRule(BinaryNode node) {
        this.node = node;
    }

    @Override
    public Object transform(BitReader bitReader) {
        return bitReader.decoder.readField(node, bitReader.decoder.bitCache, node.rule);
    }

    @Override
    public boolean isVariableLength() {
        return node.rule.isVariableLength();
    }
}
