package io.privonor.wave

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that keeps no value: reads give null and writes are dropped.
 */
abstract class PropertyObserver<T> : ReadWriteProperty<Any?, T?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = null

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {}
}
