/*
 * Navigation event wrapping a target; equal whenever the wrapped targets are equal.
 */
package io.privonor.wave

internal data class NavigateTo(val nav: AbstractBase) : AbstractBaseAlt()
