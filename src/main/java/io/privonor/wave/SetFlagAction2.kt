/*
 * Writes the held enabled value into the shared first-flag state.
 */
package io.privonor.wave

class SetFlagAction2(
  val enabled: Boolean
) : () -> Unit {
  override fun invoke() {
    ServiceRegistry.firstFlagStateLazy.value.firstFlag = enabled
  }
}
