/*
 * Returns a class's direct superclass, which is null for Object, interfaces, primitives and void.
 */
package io.privonor.wave

internal object SuperclassProvider : (Class<*>) -> Class<*>? {
    override fun invoke(it: Class<*>): Class<*>? = it.superclass
}
