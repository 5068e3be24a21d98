/*
 * Supplies the DeviceInfoProvider from ServiceLocator's lazy, which creates it on first access.
 */
package io.privonor.wave

public object DeviceInfoProviderSupplier : () -> DeviceInfoProvider {
  @Override
  public override fun invoke(): DeviceInfoProvider = ServiceLocator.deviceInfoProviderLazy.value
}
