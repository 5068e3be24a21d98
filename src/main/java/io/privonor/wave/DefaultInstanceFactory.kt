/*
 * Supplies a new DefaultRequestFactory every time it is invoked.
 */
package io.privonor.wave

internal object DefaultInstanceFactory : Function0<DefaultRequestFactory> by ({
    DefaultRequestFactory()
})
