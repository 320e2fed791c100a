package im.vector.app.features.rageshake

import android.content.SharedPreferences
import android.os.Build
import im.vector.app.core.resources.AppInfoProvider
import im.vector.app.features.version.VersionProvider
import timber.log.Timber
import java.io.PrintWriter
import java.io.StringWriter
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps a report of the crash that ends the process, for the next bug report, then lets the
 * previous handler end the process.
 */
@Singleton
class VectorUncaughtExceptionHandler @Inject constructor(
        private val preferences: SharedPreferences,
        private val bugReporter: BugReporter,
        private val versionProvider: VersionProvider,
        private val appInfoProvider: AppInfoProvider,
) : Thread.UncaughtExceptionHandler {

    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    /** Becomes the default handler of uncaught exceptions; a second call does nothing. */
    fun activate() {
        if (previousHandler != null) return
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Timber.v("Uncaught exception: $throwable")
        val trace = StringWriter()
        throwable.printStackTrace(PrintWriter(trace))
        val report = buildString {
            append("Thread: ").append(thread.name).append('\n')
            append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append(", Android ").append(Build.VERSION.RELEASE).append('\n')
            append(trace)
        }
        bugReporter.saveCrashReport(report)
        previousHandler?.uncaughtException(thread, throwable)
    }
}
