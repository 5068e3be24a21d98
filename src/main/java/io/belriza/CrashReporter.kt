/*
 * Collects crashes and reports them on a later call to report(). installUncaughtExceptionHandler
 * puts a handler in place that appends each uncaught exception, with its stack trace and a
 * snapshot of the breadcrumbs, to a JSON list in preferences. It then passes the exception on to
 * the handler that was the default when this object was built. Between onResume and onPause a
 * coroutine watchdog checks the main thread and stores a thread dump as an ANR entry when the main
 * thread stops answering. report() merges the stored entries with native stack files from
 * filesDir, logs those not older than the last report, records the time and clears both stores.
 * stop() sets a volatile flag that blocks any further storing.
 */
package io.belriza

import android.content.Context
import android.os.Looper
import androidx.annotation.VisibleForTesting
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * formatter is public and turns stored millisecond timestamps and breadcrumbs into text.
 */
internal open class CrashReporter(
    private val context: Context,
    private val logger: Logger,
    val formatter: Formatter
) : BreadCrumbReporter {

    /**
     * This is the short main-thread coroutine that marks the app as responding. A new one replaces
     * it on every turn of the watchdog loop.
     */
    private var anrCheckJob: Job? = null

    /**
     * This is the watchdog loop. It is cancelled before each restart, so repeated onResume calls
     * don't pile up loops.
     */
    private var anrCurrentJob: Job? = null

    private val breadCrumbRingBuffer = RingBuffer<BreadCrumb>(100)
    /**
     * The previous handler is captured at construction, not in installUncaughtExceptionHandler. It
     * is both the handler that exceptions are passed on to and the one that stop() restores.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()
    /**
     * The entry is stored before the exception is passed on, so it is written even if the next
     * handler ends the process.
     */
    private val sdkUncaughtExceptionHandler = Thread.UncaughtExceptionHandler { t, e ->
        storeUncaughtException(exception = e, millis = Date().time)
        defaultHandler?.uncaughtException(t, e)
    }

    /**
     * The main-thread coroutine sets this to true and the watchdog reads it and clears it. A value
     * that is still false after the delay means the main thread never ran that coroutine.
     */
    private val isAppResponding = AtomicBoolean(true)

    /**
     * Volatile, so a stop() on one thread is seen by a crash handler running on another.
     */
    @Volatile private var stopped = false

    fun report() {
        val previousReportTimestamp = getPreviousReportTimestamp()
        getStoreUncaughtException()
            .filter { error ->
                val timestamp = error.timeStampMS
                // Entries without a millisecond timestamp always pass. For example, with a
                // previous report at 2000, an entry at 1500 is skipped and one at 2500 is logged.
                // Both are cleared afterwards.
                timestamp == null || timestamp >= previousReportTimestamp
            }
            .forEach { reportCrash(it) }
        // The time is written only after every entry has been logged and before the store is
        // cleared.
        context.getSharePrefWithIO(SHARE_PREFERENCE_KEY_NAME, Context.MODE_PRIVATE) {
            it.putLongIO(SHARE_PREFERENCE_KEY_PREVIOUSLY_REPORT_TIMESTAMP, Date().time)
        }
        clearErrorStore()
    }

    private fun reportCrash(crashDetail: ReportableError) {
        // A stored crash carries one element holding the whole printed trace, so the join only
        // adds separators when there are several elements.
        val stackTraceString = crashDetail.stackTrace.joinToString(", ")
        val logFields = LoggerFieldsImpl()
            .with("type", (crashDetail.crashType ?: CrashType.NORMAL_CRASH).name)
            .also {
                // The metric is published inside also, while the fields hold only the type. The
                // later with calls are made on logFields after that.
                logger.publishMetric(Metric("crash"), 1.0, it)
            }
        logFields.with("stack_trace", stackTraceString)

        crashDetail.timeStamp?.let {
            logFields.with("timestamp", it)
        }

        crashDetail.signalInfo?.let {
            logFields.with("native_signal_info", it.toJSON().toString())
        }
        crashDetail.breadCrumbs?.let {
            logFields.with("breadcrumb", it)
        }

        logger.error("Application shutdown due to crash", logFields)
    }

    private fun getPreviousReportTimestamp(): Long {
        return context.getSharePrefWithIO(
            SHARE_PREFERENCE_KEY_NAME,
            Context.MODE_PRIVATE
        ) { prefs ->
            prefs.getLong(SHARE_PREFERENCE_KEY_PREVIOUSLY_REPORT_TIMESTAMP, 0L)
        }
    }

    private fun startANRChecker() {
        cancelJob(anrCurrentJob)
        anrCurrentJob = CoroutineScope(Dispatchers.IO).launch {
            // The main thread has to set the flag again before the delay ends, otherwise an ANR is recorded
            do {
                cancelJob(anrCheckJob)
                // This coroutine runs only if the main thread is free to take it.
                anrCheckJob = CoroutineScope(Dispatchers.Main).launch {
                    isAppResponding.set(true)
                }
                // Each turn checks the flag after 4000 ms. If the main thread is stuck for 5 s,
                // the flag is still false, getAndSet returns false, the loop exits and one ANR is
                // stored. Detection then stays off until the next onResume.
                delay(4000)
            } while (isAppResponding.getAndSet(false))
            onANRDetectCallback()
        }
    }

    internal fun getStoreUncaughtException(): List<ReportableError> {
        val nativeCrashDetails = readStoreNativeCrashFile()
        // A malformed entry, such as one missing a key, is logged and skipped. Only a stored list
        // that can't be read at all drops everything, native crashes included.
        return try {
            val errorInfos = context.getSharePrefWithIO(
                SHARE_PREFERENCE_KEY_NAME,
                Context.MODE_PRIVATE
            ) { prefs ->
                val array = JSONArray(prefs.getString(KEY_UNCAUGHT_EXCEPTION_LIST, "[]"))
                (0 until array.length())
                    .map {
                        // An element that isn't an object becomes an empty object. Its getString
                        // then throws JSONException, so the element is skipped.
                        array.optJSONObject(it) ?: JSONObject()
                    }
                    .mapNotNull { json -> try {
                        val stackTrace = json.getString(KEY_UNCAUGHT_EXCEPTION_STACKTRACE)
                        val timestamp = json.getLong(KEY_UNCAUGHT_EXCEPTION_TIMESTAMP)
                        // The breadcrumbs stay as JSON array text and are logged as is.
                        val breadCrumbJson = json.getJSONArray(KEY_UNCAUGHT_EXCEPTION_BREADCRUMBS)
                            .toString()
                        val crashType = json.getString(KEY_UNCAUGHT_EXCEPTION_CRASH_TYPE)
                        ReportableError(
                            crashType = CrashType.values().firstOrNull { it.name == crashType },
                            stackTrace = listOf(stackTrace),
                            timeStamp = formatter.formatDateMilliseconds(Date(timestamp)),
                            timeStampMS = timestamp,
                            breadCrumbs = breadCrumbJson
                        )
                    } catch (e: JSONException) {
                        logger.error("Skipping malformed stored crash", e)
                        null
                    } }
            }
            // Native entries are appended, then everything is sorted by millis with nulls last.
            // For example, 300, null, 100 becomes 100, 300, null.
            errorInfos
                .plus(nativeCrashDetails)
                .sortedWith(compareBy<ReportableError, Long?>(nullsLast()) { it.timeStampMS })

        } catch (e: Exception) {
            logger.error("Unable to retrieve UncaughtException", e)
            emptyList()
        }
    }

    /**
     * Removes both sources that getStoreUncaughtException reads, so the same crash isn't reported
     * again.
     */
    private fun clearErrorStore() {
        context.getSharePrefWithIO(
            SHARE_PREFERENCE_KEY_NAME,
            Context.MODE_PRIVATE
        ) { prefs ->
            prefs.edit().remove(KEY_UNCAUGHT_EXCEPTION_LIST).commit()
        }
        deleteNativeStacktraceFile()
    }

    internal fun storeUncaughtException(
        crashType: CrashType = CrashType.NORMAL_CRASH,
        exception: Throwable,
        millis: Long
    ) {
        // Once stop() has been called, crashes and ANRs are dropped here, while the handler still
        // passes them on.
        if (stopped) return
        try {
            context.getSharePrefWithIO(
                SHARE_PREFERENCE_KEY_NAME,
                Context.MODE_PRIVATE
            ) { prefs ->
                val array = JSONArray(prefs.getString(KEY_UNCAUGHT_EXCEPTION_LIST, "[]"))
                val stringWriter = StringWriter()
                val printWriter = PrintWriter(stringWriter)
                // printStackTrace also writes the cause chain, so the stored string holds the full
                // printed trace.
                exception.printStackTrace(printWriter)
                val newValue = JSONObject()
                newValue.put(KEY_UNCAUGHT_EXCEPTION_CRASH_TYPE, crashType.name)
                newValue.put(KEY_UNCAUGHT_EXCEPTION_STACKTRACE, stringWriter.toString())
                newValue.put(KEY_UNCAUGHT_EXCEPTION_TIMESTAMP, millis)
                // The breadcrumbs are taken as they are at the moment of storing, not at the
                // moment of reporting.
                val breadCrumbsJson = getBreadCrumbs().map { it.toJSON(formatter) }
                newValue.put(KEY_UNCAUGHT_EXCEPTION_BREADCRUMBS, JSONArray(breadCrumbsJson))
                array.put(newValue)
                val editor = prefs.edit()
                editor.putString(KEY_UNCAUGHT_EXCEPTION_LIST, array.toString())
                editor.commit()
                editor
            }
        } catch (e: Exception) {
            // Failures are logged, not thrown, so the uncaught handler still goes on to pass the
            // exception along.
            logger.error("Unable to store UncaughtException", e)
        }
    }

    private fun onANRDetectCallback() {
        val mainThread = Looper.getMainLooper().thread
        // The main thread's stack is captured before the dump is built and later becomes the ANR
        // exception's own trace.
        val stackTrace = mainThread.stackTrace
        val sb = StringBuilder()
        sb.append("Detected ANR:\n\n")
        for ((thread, stacktrace) in Thread.getAllStackTraces()) {
            val id = thread.id
            val name = thread.name
            val state = thread.state
            val daemon = thread.isDaemon
            val priority = thread.priority
            // Only BLOCKED threads and non-daemon WAITING threads go into the dump. RUNNABLE and
            // TIMED_WAITING threads, the main thread included, are left out.
            val interesting = when (state) {
                Thread.State.BLOCKED -> true
                Thread.State.WAITING -> !daemon
                else -> false
            }
            if (!interesting) {
                continue
            }

            sb.append("Thread ")
                .append(id)
                .append(" (priority = ")
                .append(priority)
                .append(", name = ")
                .append(name)
                .append(if (daemon) ", daemon" else "")
                .append(") in state ")
                .append(state)
                .append('\n')
            for (st in stacktrace) {
                sb.append("  at ").append(st.toString()).append('\n')
            }
            sb.append('\n')
        }
        sb.append("=== Finished thread dump ===")
        val exception = Exception(sb.toString())
        // This replaces the frames of the watchdog coroutine where the exception was created with
        // the main thread's frames.
        exception.stackTrace = stackTrace
        storeUncaughtException(CrashType.ANR, exception, System.currentTimeMillis())
    }

    private fun startANRDetection() {
        startANRChecker()
    }

    private fun stopANRDetection() {
        cancelJob(anrCurrentJob)
        cancelJob(anrCheckJob)
    }

    /**
     * Null or already finished jobs are left alone.
     */
    private fun cancelJob(job: Job?) {
        job?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    private fun readStoreNativeCrashFile(): List<ReportableError> {
        val nativeExceptions = mutableListOf<ReportableError>()
        // One file that fails to read stops the remaining files, while those already read are
        // kept.
        try {
            val stackTraces = getStackTraceFiles(context)
            stackTraces.forEach { fileName ->
                val reportableError = readNativeStackFile(context, fileName)
                nativeExceptions.add(reportableError)
            }
        } catch (e: Exception) {
            logger.error("Unable to read native crash file", e)
        }
        return nativeExceptions
    }

    private fun getStackTraceFiles(context: Context): List<String> {
        // list() can return null, and that is treated as no files.
        val fileNames = context.filesDir.list()?.toList() ?: emptyList()
        return fileNames.filter {
            it.startsWith(NATIVE_STACK_FILE_NAME_PREFIX)
        }
    }

    private fun readNativeStackFile(context: Context, fileName: String): ReportableError {
        val inputStream = context.openFileInput(fileName)
        val inputStreamReader = InputStreamReader(inputStream)

        val bufferedReader = BufferedReader(inputStreamReader)

        val stringBuilder = StringBuilder()
        bufferedReader.useLines { lines ->
            lines.forEach { stringBuilder.append(it).append("\n") }
        }
        val content = stringBuilder.toString()
        inputStream.close()
        return ReportableError(stackTraceString = content, formatter = formatter)
    }

    private fun deleteNativeStacktraceFile() {
        // Deletes every file with the prefix, including any that failed to read.
        val fileNames = getStackTraceFiles(context)
        fileNames.forEach { context.deleteFile(it) }
    }

    enum class CrashType {
        NORMAL_CRASH, NATIVE_CRASH, ANR
    }

    /**
     * These names key entries already stored on the device, so renaming one makes existing entries
     * unreadable.
     */
    companion object {
        private const val SHARE_PREFERENCE_KEY_NAME = "belriza-crash-report"
        private const val SHARE_PREFERENCE_KEY_PREVIOUSLY_REPORT_TIMESTAMP = "KEY_PREVIOUSLY_REPORT_TIMESTAMP"
        private const val KEY_UNCAUGHT_EXCEPTION_LIST = "KEY_UNCAUGHT_EXCEPTION_LIST"
        private const val KEY_UNCAUGHT_EXCEPTION_STACKTRACE = "STACK_TRACE"
        private const val KEY_UNCAUGHT_EXCEPTION_TIMESTAMP = "TIME_STAMP_MS"
        private const val KEY_UNCAUGHT_EXCEPTION_BREADCRUMBS = "BREAD_CRUMB"
        private const val KEY_UNCAUGHT_EXCEPTION_CRASH_TYPE = "CRASH_TYPE"
        private const val NATIVE_STACK_FILE_NAME_PREFIX = "io_belriza_native_stacktrace_"
    }

    /**
     * The watchdog runs only between onResume and onPause.
     */
    fun onResume() {
        startANRDetection()
    }

    fun onPause() {
        stopANRDetection()
    }

    @VisibleForTesting
    fun getBreadCrumbs(): List<BreadCrumb> {
        return breadCrumbRingBuffer.getAllElements()
    }

    @VisibleForTesting
    fun getUncaughtExceptionHandler(): Thread.UncaughtExceptionHandler {
        return sdkUncaughtExceptionHandler
    }

    fun installUncaughtExceptionHandler() {
        // The handler passed on to remains the one captured at construction, not whatever is the
        // default at this call.
        Thread.setDefaultUncaughtExceptionHandler(sdkUncaughtExceptionHandler)
    }

    /**
     * Stores nothing from now on. Where this handler is still the default, the one it replaced is
     * put back; otherwise it only passes exceptions on.
     */
    fun stop() {
        stopped = true
        stopANRDetection()
        if (Thread.getDefaultUncaughtExceptionHandler() === sdkUncaughtExceptionHandler) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        }
    }

    override fun addBreadCrumb(breadCrumb: BreadCrumb) {
        // Breadcrumbs added here appear only in crashes stored afterwards.
        breadCrumbRingBuffer.add(breadCrumb)
    }
}
