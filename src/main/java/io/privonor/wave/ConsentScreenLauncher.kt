/*
 * Decides whether to open a consent layer and which one, and reports the outcome to the optional
 * listener. It finishes without a screen when the CMP is unavailable, a screen was already shown,
 * TCF does not apply or no publisher country code is set. Layer 1 opens when no TC string is
 * stored or an updated screen is requested, and that request is then cleared. Otherwise layer 2
 * opens only when showLayerTwo is true, and each opening stores the listener in
 * TCFConsentManager.cmpListener.
 */
package io.privonor.wave

import android.app.Activity
import android.content.Intent
import com.safedk.android.utils.Logger as SafeDkLogger
import io.privonor.wave.sdk.PrivonorCMPListener
import io.privonor.wave.tcf.ui.TCFActivity

internal class ConsentScreenLauncher(
  private val owner: TCFConsentManager,
  private val activity: Activity,
  private val listener: PrivonorCMPListener?,
  private val showLayerTwo: Boolean?
) : Function0<Unit> {

  override fun invoke() {
    val tcfModel = owner.tcfRepository.readTcfModel()
    val tcfRepository = owner.tcfRepository
    // Read from preferences only once, then served from the cached value.
    val cmpAvailable = tcfRepository.cmpAvailable
      ?: tcfRepository.prefs.getSharedPreferences().getBoolean("io.privonor_CMP_AVAILABLE", true).also {
        tcfRepository.cmpAvailable = it
      }
    if (!cmpAvailable) {
      listener?.onFinished()
      return
    }
    if (owner.consentScreenShown.get() || tcfModel == null || tcfModel.tcf.tcf_applies != true || tcfModel.tcf.publisher_country_code.isNullOrEmpty()) {
      listener?.onFinished()
      return
    }
    val tcString = owner.tcfRepository.prefs.getSharedPreferences().getString(TcfPreferenceKey.TCString.key, null)
    if (tcString.isNullOrEmpty() || owner.tcfRepository.prefs.getSharedPreferences().getBoolean(
        "io.privonor_NEED_TO_SHOW_UPDATED_CONSENT_SCREEN", true)) {
      Logger.debug("TCFPresentation#doOpenConsentScreen: layer: 1")
      val intent = Intent(
        activity,
        TCFActivity::class.java
      )
      intent.putExtra("cmp.layer", 1)
      startActivityWithSafeDkLog(activity, intent)
      listener?.onPresented()
      TCFConsentManager.cmpListener = listener
      // Cleared after launching, so a later call with a stored TC string skips layer 1.
      owner.tcfRepository.prefs.setNeedToShowUpdatedConsentScreen(false)
      return
    }
    if (showLayerTwo == true) {
      Logger.debug("TCFPresentation#doOpenConsentScreen: layer: 2")
      val intent = Intent(activity, TCFActivity::class.java)
      intent.putExtra("cmp.layer", 2)
      startActivityWithSafeDkLog(activity, intent)
      listener?.onPresented()
      TCFConsentManager.cmpListener = listener
      return
    }
    // With a TC string present and showLayerTwo false or null, nothing is shown.
    listener?.onFinished()
  }

  companion object {
    @JvmStatic
    fun startActivityWithSafeDkLog(activity: Activity, intent: Intent?) {
      SafeDkLogger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
      // A null intent produces only the log line and starts no activity.
      if (intent == null) {
        return
      }
      activity.startActivity(intent)
    }
  }
}
