package io.privonor.wave;

/**
 * The result AdCallback.onResult may carry; no caller reads a member of it.
 */
public class AdResult {
}
