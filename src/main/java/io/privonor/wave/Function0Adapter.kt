/*
 * Lets the no-argument action be called with a Unit argument, which is ignored.
 */
package io.privonor.wave

class Function0Adapter(action: DailyOpenStatsAction) : (Unit) -> Unit {
    val action: () -> Unit = action

    override fun invoke(it: Unit) {
        action.invoke()
    }
}
