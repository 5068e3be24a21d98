/*
 * When invoked, reports the held throwable to the owner's sentry report under the
 * NATIVE_CODE_EXCEPTION key.
 */
package io.privonor.wave

class NativeCodeExceptionLambda(val owner: LifecycleReportHolder, val throwable: Throwable) :
    () -> Unit {

    override fun invoke() {
        ErrorReporter.`report$default`(
            owner.sentryReport,
            "NATIVE_CODE_EXCEPTION",
            throwable,
            null,
            null,
            8
        )
    }
}
