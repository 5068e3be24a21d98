/*
 * Each call returns a new TcfListAdapter built with no arguments.
 */
package io.privonor.wave

object TcfListAdapterFactory : () -> TcfListAdapter {
    override fun invoke(): TcfListAdapter = TcfListAdapter()
}
