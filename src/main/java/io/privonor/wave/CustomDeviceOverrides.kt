/*
 * Holds settable device attribute overrides, such as IP, model, OS version, screen size, tablet
 * flag, PPI, language and carrier, each delegated to a PropertyNoOpObserver.
 */
package io.privonor.wave

internal object CustomDeviceOverrides {
  var customIP by PropertyNoOpObserver<String>()
  var customDeviceModel by PropertyNoOpObserver<String>()
  var customOSVersion by PropertyNoOpObserver<String>()
  var customDeviceSize by PropertyNoOpObserver<Pair<*, *>>()
  var isTablet by PropertyNoOpObserver<Boolean>()
  var customScreenPPI by PropertyNoOpObserver<Int>()
  var customLanguage by PropertyNoOpObserver<String>()
  var customCarrier by PropertyNoOpObserver<String>()
}
