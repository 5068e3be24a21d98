/*
 * Describes a stack trace as an ordered list of frames. Each frame is built either directly or
 * from a StackTraceElement, and its file name and in-app flag are derived from other fields when
 * they are not given.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.PackageUtils
import io.privonor.wave.GenerateAdapter
import io.privonor.wave.ProtoFieldOption

@GenerateAdapter
internal data class SentryStacktrace(
    val frames: List<StackFrame> = emptyList(),
) {
    @GenerateAdapter
    data class StackFrame(
        val function: String,
        val module: String,
        @ProtoFieldOption(name = "abs_path")
        val absolutePath: String?,
        val filename: String? = absolutePath,
        @ProtoFieldOption(name = "lineno")
        val lineNumber: Int,
        @ProtoFieldOption(name = "in_app")
        val inApp: Boolean = !PackageUtils.isForeignPackage(module)
    ) {
        /**
         * Takes module from the full class name rather than the package, and leaves filename and
         * inApp to their defaults.
         */
        constructor(stackTraceElement: StackTraceElement): this(
            function = stackTraceElement.methodName,
            module = stackTraceElement.className,
            absolutePath = stackTraceElement.fileName,
            lineNumber = stackTraceElement.lineNumber,
        )
    }
}
