package io.privonor.wave

/**
 * Supplies the TCFConsentManager from ServiceLocator's lazy, which creates it on first access.
 */
public object TcfConsentManagerSupplier : () -> TCFConsentManager {
  @Override
  public override fun invoke(): TCFConsentManager = ServiceLocator.tcfConsentManagerLazy.value
}
