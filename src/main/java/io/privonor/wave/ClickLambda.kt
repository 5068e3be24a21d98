/*
 * Ignores the activity event and calls onAdResumed on the controller.
 */
package io.privonor.wave

public class ClickLambda(public val controller: ActionTarget) : ((ActivityEvent) -> Unit) {
  public override fun invoke(it: ActivityEvent) {
    controller.onAdResumed()
  }
}
