package io.privonor.wave

import android.app.Application
import android.text.SpannableString
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

internal class TcfViewModel(
    val app: Application,
    val tcfLoader: TcfConsentUpdater2,
    val tcfService: TcfConsentHandler
) : AndroidViewModel(app) {

    /**
     * One flag under three names: a layer 2 opened on its own sets it, so its dialog can't be
     * cancelled and Back finishes the screen.
     */
    val loading = AtomicBoolean()
    val _settingsLoading = loading
    val finishOnBack = loading
    val mutableStatus = MutableLiveData<SpannableString>()
    /**
     * Exposes the same mutable instance, not a read-only view.
     */
    val status = mutableStatus
    val mutableEvents = OwnerAwareLiveData<Any?>()
    val events = mutableEvents
    val mutableConsent = MutableLiveData<Boolean>()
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
