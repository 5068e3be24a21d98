/*
 * Adapts an index to the view model's getStringSafe lookup so it can be passed as a one-argument
 * function.
 */
package io.privonor.wave

internal class IndexForwardFunction(
    private val viewModel: ConsentPartnersViewModel
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return viewModel.getStringSafe(index)
    }
}
