package io.privonor.wave;

public interface LevelRule extends Transformer2 {
    /**
     * One shared instance serves every user of DEFAULT.
     */
    NotEvaluable DEFAULT = new NotEvaluable();

    /**
     * Given the first BinaryNode, the result fails when read, because it looks up ordinal - 1.
     */
    static PrecedingLevel preceding(BinaryNode binaryNode) {
        return new PrecedingLevel(binaryNode);
    }

    static BasicLevelRule basic() {
        return new BasicLevelRule();
    }

    static NodeLevelRule forNode(BinaryNode binaryNode) {
        return new NodeLevelRule(binaryNode);
    }

    boolean isVariableLength();
}
