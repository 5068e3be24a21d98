/*
 * Returns ServiceLocator's shared wrapper info store each time it is invoked.
 */
package io.privonor.wave

internal object WrapperInfoStoreProvider : () -> WrapperInfoStore {
    override fun invoke(): WrapperInfoStore = ServiceLocator.wrapperInfoStore.value
}
