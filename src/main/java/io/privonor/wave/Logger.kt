package io.privonor.wave

/**
 * The SDK's one logging facility, on android.util.Log under the tag "PrivonorWave".
 * Logger2, WaveLogger, SdkLogger and Log are the same object under the names older callers use;
 * a priority is one of android.util.Log's (4 = INFO, 6 = ERROR).
 */
object Logger {
    private const val TAG = "PrivonorWave"

    @JvmStatic
    @JvmOverloads
    fun log(message: String, priority: Int = android.util.Log.DEBUG) {
        android.util.Log.println(priority, TAG, message)
    }

    /** The tag is ignored: every line goes out under the SDK's tag. */
    @JvmStatic
    fun log(tag: String?, message: String) = log(message)

    @JvmStatic fun d(message: String, priority: Int = android.util.Log.DEBUG) = log(message, priority)
    @JvmStatic fun b(message: String) = log(message)
    @JvmStatic fun debug(message: String) = log(message)
    @JvmStatic fun print(message: String, priority: Int) = log(message, priority)
    @JvmStatic fun logMessage(message: String) = log(message)

    @JvmStatic fun i(message: String) = log(message, android.util.Log.INFO)
    @JvmStatic fun info(message: String) = log(message, android.util.Log.INFO)
    @JvmStatic fun info(tag: String?, message: String) = log(message, android.util.Log.INFO)
    @JvmStatic fun notice(message: String) = log(message, android.util.Log.INFO)

    @JvmStatic fun w(message: String, priority: Int = android.util.Log.WARN) = log(message, priority)
    @JvmStatic fun w(tag: String?, message: String) = log(message, android.util.Log.WARN)
    @JvmStatic fun warn(message: String, priority: Int = android.util.Log.WARN) = log(message, priority)
    @JvmStatic fun warning(message: String, priority: Int = android.util.Log.WARN) = log(message, priority)

    @JvmStatic fun e(message: String, priority: Int = android.util.Log.ERROR) = log(message, priority)
    @JvmStatic fun error(message: String, priority: Int = android.util.Log.ERROR) = log(message, priority)
    @JvmStatic fun logError(message: String, priority: Int = android.util.Log.ERROR) = log(message, priority)

    /** Logs [message] with the throwable's stack trace at the priority an [ErrorInfo] carries. */
    @JvmStatic
    fun error(throwable: Throwable?, message: String) {
        val priority = (throwable as? ErrorInfo)?.priority ?: android.util.Log.ERROR
        log(message + (throwable?.let { "\n" + android.util.Log.getStackTraceString(it) } ?: ""), priority)
    }

    /** Logs a caught error; [hint] tells the host what to change. */
    @JvmStatic
    @JvmOverloads
    fun reportError(throwable: Throwable? = null, hint: String = "tryOptional WARNING") = error(throwable, hint)
}

typealias Logger2 = Logger
typealias WaveLogger = Logger
typealias SdkLogger = Logger
typealias Log = Logger

fun log(message: String, priority: Int = android.util.Log.DEBUG) = Logger.log(message, priority)
fun warn(message: String) = Logger.warn(message)
fun logError(message: String, priority: Int = android.util.Log.ERROR) = Logger.logError(message, priority)

/** An error to log or report; [priority] is the android.util.Log priority it is logged at. */
class ErrorInfo(
    message: String,
    cause: Throwable? = null,
    val priority: Int = android.util.Log.ERROR
) : Exception(message, cause)

internal typealias ErrorLevel = LogLevel
internal typealias Severity = LogLevel
internal typealias ErrorSeverity = LogLevel
internal typealias ReportSeverity = LogLevel
