/*
 * Collects and uploads bug reports. openBugReportScreen captures the current window into the
 * shared screenshot field before it starts the form. saveCrashReport writes crash text to one
 * cache file. sendBugReport builds a multipart form from the description, app and device facts and
 * the chosen attachments, posts it from an IO coroutine and reports the outcome through the
 * listener. After a successful upload the screenshot is dropped, and so is the crash file if it
 * was sent.
 */
package im.vector.app.features.rageshake

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.view.drawToBitmap
import androidx.fragment.app.FragmentActivity
import com.fenlavel.chat.R
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.resources.BuildMeta
import im.vector.app.features.settings.VectorLocaleProvider
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.settings.locale.SystemLocaleProvider
import im.vector.app.features.version.VersionProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.Matrix
import im.vector.app.core.platform.SdkIntProvider
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sends bug reports: the user's description, facts about the app and the device, and on request
 * the log files, the last crash and a screenshot, to the bug report server.
 */
@Singleton
class BugReporter @Inject constructor(
        private val context: Context,
        private val activeSessionHolder: ActiveSessionHolder,
        private val versionProvider: VersionProvider,
        private val vectorPreferences: VectorPreferences,
        private val vectorFileLogger: VectorFileLogger,
        private val systemLocaleProvider: SystemLocaleProvider,
        private val matrix: Matrix,
        private val buildMeta: BuildMeta,
        private val processInfo: ProcessInfo,
        private val sdkIntProvider: SdkIntProvider,
        private val vectorLocale: VectorLocaleProvider,
) {
    /**
     * SupervisorJob means a failing report does not cancel the scope for later reports. The IO
     * dispatcher carries the blocking file reads and the blocking HTTP call.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Every read points at the same cacheDir/crash.log, so each saved crash overwrites the
     * previous one.
     */
    private val crashFile: File
        get() = File(context.cacheDir, CRASH_FILENAME)

    /** The screen as it was when the bug report screen was opened. */
    var screenshot: Bitmap? = null
        /**
         * The screenshot is set only by openBugReportScreen and cleared only after a successful
         * send.
         */
        private set

    /** Keeps [crashDescription] for the next report that asks for the crash logs. */
    fun saveCrashReport(crashDescription: String) {
        // Failures are only logged, so a caller such as a crash handler does not get a second
        // exception from here.
        try {
            crashFile.writeText(crashDescription)
        } catch (failure: Exception) {
            Timber.e(failure, "Failed to save the crash report")
        }
    }

    /** Takes a screenshot of [activity], then opens the bug report screen on top of it. */
    fun openBugReportScreen(activity: FragmentActivity, reportType: ReportType = ReportType.BUG_REPORT) {
        // If drawing fails, for example because the view has not been laid out, the field becomes
        // null and replaces any older screenshot. The form still opens.
        screenshot = try {
            activity.window.decorView.rootView.drawToBitmap()
        } catch (failure: Exception) {
            Timber.e(failure, "Failed to take a screenshot")
            null
        }
        activity.startActivity(BugReportActivity.intent(activity, reportType))
    }

    /**
     * Sends a report in the background; [listener] hears how it went.
     */
    fun sendBugReport(
            reportType: ReportType,
            withDevicesLogs: Boolean,
            withCrashLogs: Boolean,
            withKeyRequestHistory: Boolean,
            withScreenshot: Boolean,
            theBugDescription: String,
            serverVersion: String,
            label: String?,
            listener: IMXBugReportListener? = null,
    ) {
        scope.launch {
            try {
                // Every text part is always present. The label and the attachments are added only
                // under the conditions below.
                val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                    addFormDataPart("text", theBugDescription)
                    addFormDataPart("app", context.getString(R.string.bug_report_app_name))
                    addFormDataPart("report_type", reportType.name)
                    // "undefined" is sent when no session is active at send time.
                    addFormDataPart("user_id", activeSessionHolder.getActiveSessionOrNull(startSync = false)?.myUserId ?: "undefined")
                    addFormDataPart("app_id", buildMeta.applicationId)
                    addFormDataPart("server_version", serverVersion)
                    addFormDataPart("device", Build.MANUFACTURER + " " + Build.MODEL)
                    addFormDataPart("os", "Android " + Build.VERSION.RELEASE)
                    addFormDataPart("locale", systemLocaleProvider.getSystemLocale().toString())
                    addFormDataPart("app_language", vectorLocale.applicationLocale.toString())
                    addFormDataPart("process", processInfo.getInfo())
                    // A null label adds no part at all.
                    label?.let { addFormDataPart("label", it) }
                    if (withDevicesLogs) {
                        // Each log file becomes its own part named "log" and keeps its own file
                        // name.
                        vectorFileLogger.getLogFiles().forEach { file ->
                            addFormDataPart("log", file.name, file.asRequestBody(TEXT))
                        }
                    }
                    // The crash report is attached only if a crash was saved since the last
                    // successful report that sent it.
                    if (withCrashLogs && crashFile.exists()) {
                        addFormDataPart("log", CRASH_FILENAME, crashFile.asRequestBody(TEXT))
                    }
                    if (withScreenshot) {
                        screenshot?.let { bitmap ->
                            val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                            // If a screenshot was requested but none exists, nothing is attached
                            // and no error is raised.
                            addFormDataPart("file", "screenshot.png", png.toByteArray().toRequestBody("image/png".toMediaType()))
                        }
                    }
                }.build()
                val request = Request.Builder().url(vectorPreferences.bugReportUrl()).post(body).build()
                // execute blocks this IO thread, and use closes the response. A non-2xx status
                // becomes an exception, so the listener gets a message such as "Bug report server
                // answered 500".
                OkHttpClient().newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IllegalStateException("Bug report server answered ${response.code}")
                }
                // The crash file is kept when it was not sent, so a later report can still attach
                // it.
                if (withCrashLogs) crashFile.delete()
                screenshot = null
                listener?.onUploadSucceed()
            } catch (failure: Exception) {
                Timber.e(failure, "Failed to send the bug report")
                // localizedMessage can be null, and the listener receives it unchanged.
                listener?.onUploadFailed(failure.localizedMessage)
            }
        }
    }

    /** Hears how a bug report upload went. */
    interface IMXBugReportListener {
        fun onUploadFailed(reason: String?)
        fun onUploadSucceed()
    }

    companion object {
        private const val CRASH_FILENAME = "crash.log"
        /**
         * Media type used for the log and crash file parts.
         */
        private val TEXT = "text/plain".toMediaType()
    }
}
