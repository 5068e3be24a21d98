package io.privonor.wave

/** A result of the consent screen, applied by [TcfConsentHandler.applyConsentState]. */
sealed class ConsentAction

/** Accept all; [layer] is the CMP result passed on with the TC string. */
internal class AcceptAllLayer(val layer: Int) : ConsentAction()

internal object WithdrawConsent : ConsentAction()

/** The choices were confirmed: the string is rebuilt from the model as it stands. */
internal object DismissConsentAction : ConsentAction()
