package io.privonor.wave;

/**
 * Empty abstract class with no members, so subclasses inherit nothing.
 */
public abstract class AbstractPlaceholder {
}
