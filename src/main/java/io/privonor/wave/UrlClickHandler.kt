/*
 * Posts each clicked URL as a view model event; postValue may be called off the main thread.
 */
package io.privonor.wave

internal class UrlClickHandler(private val viewModel: TcfViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        viewModel.mutableEvents.postValue(url)
    }
}
