package io.privonor.wave;

/**
 * MraidCommand's companion: declares no fields or methods.
 */
public final class MraidCommandCompanion {
}
