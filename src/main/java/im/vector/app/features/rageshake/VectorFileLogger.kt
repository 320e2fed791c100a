/*
 * A Timber tree that turns each log call into one text line and passes it to a java.util.logging
 * Logger. That Logger's only handler writes rotating files in the cache's logs folder. getLogFiles
 * flushes the handler before listing, so a report contains everything logged up to that call. If
 * the files cannot be opened, new lines are dropped, while files already in the folder are still
 * listed.
 */
package im.vector.app.features.rageshake

import android.content.Context
import android.util.Log
import im.vector.app.features.settings.VectorPreferences
import timber.log.Timber
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Writes the app's log lines to a few rotating files in the cache, which bug reports send along.
 */
@Singleton
class VectorFileLogger @Inject constructor(
        context: Context,
        private val vectorPreferences: VectorPreferences,
) : Timber.Tree() {

    private val logDirectory = File(context.cacheDir, "logs")
    private val logger = Logger.getLogger(VectorFileLogger::class.java.name).apply {
        // Turning off parent handlers keeps these lines out of the root logger's handlers.
        // Level.ALL lets every info call through.
        useParentHandlers = false
        level = Level.ALL
    }
    private val fileHandler: FileHandler? = try {
        logDirectory.mkdirs()
        // Files are named logs.0.txt to logs.6.txt. Each holds up to 5,242,880 bytes before
        // rotation, so the set stays within about 35 MiB.
        FileHandler(File(logDirectory, "$FILE_PREFIX.%g.txt").absolutePath, MAX_FILE_SIZE, MAX_FILE_COUNT).apply {
            formatter = LineFormatter()
            level = Level.ALL
            logger.addHandler(this)
        }
    } catch (failure: Exception) {
        // android.util.Log is used here because this tree cannot log to itself while it is still
        // being built.
        Log.e(LOG_TAG, "Failed to open the log files", failure)
        null
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // With no file handler, the line is not formatted at all.
        fileHandler ?: return
        // Debug lines are kept only in developer mode.
        if (priority < Log.INFO && !vectorPreferences.developerMode()) return
        // The line has the form "W/Tag: message". A null tag falls back to this class's tag.
        val text = StringBuilder().append(priorityLetter(priority)).append('/').append(tag ?: LOG_TAG).append(": ").append(message)
        if (t != null) {
            val trace = StringWriter()
            t.printStackTrace(PrintWriter(trace))
            text.append('\n').append(trace)
        }
        // Every line goes through info, so the Logger never filters by level. The priority is
        // carried only by the letter.
        logger.info(text.toString())
    }

    /** The log files, most recent first. */
    fun getLogFiles(): List<File> {
        // Flushing pushes buffered lines to disk before the files are read.
        fileHandler?.flush()
        // The handler's lock file also starts with the prefix, so it is excluded by its ".lck"
        // ending.
        return logDirectory.listFiles { file -> file.name.startsWith(FILE_PREFIX) && !file.name.endsWith(".lck") }
                ?.sortedBy { it.name }
                .orEmpty()
    }

    /**
     * Log.ASSERT and any unknown priority map to 'A'.
     */
    private fun priorityLetter(priority: Int) = when (priority) {
        Log.VERBOSE -> 'V'
        Log.DEBUG -> 'D'
        Log.INFO -> 'I'
        Log.WARN -> 'W'
        Log.ERROR -> 'E'
        else -> 'A'
    }

    private class LineFormatter : Formatter() {
        private val dateFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)

        override fun format(record: LogRecord): String {
            // Each record is written as a month-day and millisecond timestamp, a space, and the
            // prebuilt line.
            return dateFormat.format(Date(record.millis)) + " " + record.message + "\n"
        }
    }

    companion object {
        private const val LOG_TAG = "VectorFileLogger"
        private const val FILE_PREFIX = "logs"
        private const val MAX_FILE_SIZE = 5 * 1024 * 1024
        private const val MAX_FILE_COUNT = 7
    }
}
