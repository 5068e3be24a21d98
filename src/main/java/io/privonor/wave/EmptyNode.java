/*
 * Final class that declares no members, so instances compare by identity.
 */
package io.privonor.wave;

public final class EmptyNode {
}
