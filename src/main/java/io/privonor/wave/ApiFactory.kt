/*
 * Factory that returns a new ConsentFlags instance each time it is called.
 */
package io.privonor.wave

internal object ApiFactory : () -> Any {
    override fun invoke() = ConsentFlags()
}
