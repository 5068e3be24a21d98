/*
 * Exposes the view model's tcfString lookup as a function from an id to text.
 */
package io.privonor.wave

class TcfStringFunction(private val owner: ConsentPreferencesViewModel) : (Int) -> String {

    override fun invoke(id: Int): String {
        return owner.tcfString(id)
    }
}
