package io.privonor.wave;

/**
 * Empty final class that declares no fields or methods of its own.
 */
public final class ReservedTypeMeadow {}
