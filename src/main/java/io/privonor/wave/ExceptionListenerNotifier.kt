/*
 * Calls each error listener registered under the view model's ad id with the stored exception. If
 * none are registered, it does nothing.
 */
package io.privonor.wave

internal class ExceptionListenerNotifier(

    val task: AdViewModel,

    val error: Exception,

    ) : Function0<Unit> {
    override fun invoke() {
        task.adStateNotifier.errorListenersByKey[task.adId]?.forEach { it.invoke(error) }
    }
}
