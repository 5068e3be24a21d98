package io.privonor.wave

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

class TcfViewModel(
    val app: Application,
    val tcfLoader: TcfConsentUpdater2,
    val tcfService: TcfConsentHandler
) : AndroidViewModel(app) {

    val loading = AtomicBoolean()
    val mutableStatus = MutableLiveData<TcfStatus>()
    /**
     * Exposes the same mutable instance, not a read-only view.
     */
    val status = mutableStatus
    val mutableEvents = OwnerAwareLiveData<TcfEvents>()
    val events = mutableEvents
    val mutableConsent = MutableLiveData<UserAction>()
    val consent = mutableConsent
    val lazyState = lazy(ChoiceTextColorProvider(this))

    /**
     * Listeners are detached before super so the loader keeps no reference to this cleared model.
     */
    override fun onCleared() {
        tcfLoader.listeners.clear()
        tcfLoader.currentListener = null
        super.onCleared()
    }
}
