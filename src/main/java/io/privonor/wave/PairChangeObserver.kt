/*
 * Property delegate for a string pair that runs after every assignment, even one that assigns an
 * equal value. It hands the old value, the new value and the owning WrapperInfoStore to
 * cpuExecutor as a WrapperInfoChangeAction.
 */
package io.privonor.wave

import io.privonor.wave.threading.cpuExecutor
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PairChangeObserver(initialValue: Pair<String, String>, private val owner: WrapperInfoStore) :
    ObservableProperty<Pair<String, String>>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Pair<String, String>, newValue: Pair<String, String>) {
        cpuExecutor(WrapperInfoChangeAction(oldValue, newValue, owner))
    }
}
