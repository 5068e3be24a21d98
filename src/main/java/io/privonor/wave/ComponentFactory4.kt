/*
 * Creates a new TcfListAdapter on every invocation.
 */
package io.privonor.wave

internal object ComponentFactory4 : Function0<TcfListAdapter> {
    override fun invoke(): TcfListAdapter = TcfListAdapter()
}
