/*
 * Wraps each observer in a OneShotObserver and keeps two indexes: wrappers grouped by lifecycle
 * owner, and the wrapper for each original observer. LiveData itself holds only the wrappers, so
 * removal has to map the caller's observer back to its wrapper. Each setValue or postValue marks
 * every tracked wrapper as pending before the value goes to LiveData. removeObserver accepts
 * either the original observer or a wrapper.
 */
package io.privonor.wave

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * LiveData that remembers the observers registered per [LifecycleOwner]. Every observer passed to [observe] is wrapped
 * in a [OneShotObserver], which is marked as pending whenever a new value is set or posted.
 */
class OwnerAwareLiveData<T> : MediatorLiveData<T>() {
    private val observersByOwner = ConcurrentHashMap<LifecycleOwner, MutableSet<OneShotObserver>>()

    /** Maps each observer passed to [observe] to the wrapper registered with LiveData. */
    private val wrappers = ConcurrentHashMap<Observer<*>, OneShotObserver>()

    /**
     * The pending flags are set on the calling thread, before LiveData hands the posted value on
     * to the main thread.
     */
    override fun postValue(value: T?) {
        observersByOwner.forEach {
            it.value.forEach { oneShotObserver ->
                oneShotObserver.pending.set(true)
            }
        }

        super.postValue(value)
    }

    override fun setValue(value: T?) {
        observersByOwner.forEach {
            it.value.forEach { oneShotObserver ->
                oneShotObserver.pending.set(true)
            }
        }
        super.setValue(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val oneShotObserver = OneShotObserver(observer as Observer<Any?>)
        // Keyed by the caller's observer; observing the same observer again replaces the entry
        // with the newer wrapper.
        wrappers[observer] = oneShotObserver

        val observersForOwner = observersByOwner[owner]
        if (observersForOwner != null) {
            observersForOwner.add(oneShotObserver)
        } else {
            // A set backed by ConcurrentHashMap, of the same kind as the outer map.
            val set: MutableSet<OneShotObserver> = Collections.newSetFromMap(ConcurrentHashMap<OneShotObserver, Boolean>())
            set.add(oneShotObserver)
            observersByOwner[owner] = set
        }

        super.observe(owner, oneShotObserver as Observer<in T>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeObserver(observer: Observer<in T>) {
        // When the caller passes a wrapper, no entry maps from it, so target falls back to the
        // argument itself.
        val target = wrappers.remove(observer) ?: observer
        if (target is OneShotObserver) wrappers.values.remove(target)
        observersByOwner.forEach { (owner, ownerObservers) ->
            if (target is OneShotObserver && ownerObservers.remove(target) && ownerObservers.isEmpty())
                observersByOwner.remove(owner)
        }
        super.removeObserver(target as Observer<in T>)
    }

    /**
     * Drops every wrapper tracked for owner, then lets LiveData detach that owner's observers.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        observersByOwner.remove(owner)
        super.removeObservers(owner)
    }
}
