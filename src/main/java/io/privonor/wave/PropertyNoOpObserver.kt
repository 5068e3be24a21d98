package io.privonor.wave

import kotlin.reflect.KProperty

internal class PropertyNoOpObserver : PropertyObserver() {
    /**
     * Ignores every property access.
     */
    fun onPropertyAccessed(property: KProperty<*>) { }
}
