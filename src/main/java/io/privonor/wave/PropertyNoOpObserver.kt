/*
 * A PropertyObserver whose onPropertyAccessed does nothing for any property.
 */
package io.privonor.wave

import kotlin.reflect.KProperty

internal class PropertyNoOpObserver<T> : PropertyObserver<T>() {
    fun onPropertyAccessed(property: KProperty<*>) { }
}
