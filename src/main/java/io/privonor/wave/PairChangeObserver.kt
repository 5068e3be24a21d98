package io.privonor.wave

import io.privonor.wave.threading.cpuExecutor
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PairChangeObserver(initialValue: Pair<Boolean, String>, private val owner: WrapperInfoStore) :
    ObservableProperty<Pair<Boolean, String>>(initialValue) {

    /**
     * Runs after every assignment, even when the new pair equals the old one, and hands the work
     * to cpuExecutor.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Pair<Boolean, String>, newValue: Pair<Boolean, String>) {
        cpuExecutor(WrapperInfoChangeAction(oldValue, newValue, owner))
    }
}
