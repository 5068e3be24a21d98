/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package io.privonor.wave;

public final class Dummy {
}
