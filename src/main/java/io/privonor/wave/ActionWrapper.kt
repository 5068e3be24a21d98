/*
 * Wraps a no-argument action so that calling the wrapper runs that action directly.
 */
package io.privonor.wave

internal class ActionWrapper(private val action: () -> Unit) : (() -> Unit) by action
