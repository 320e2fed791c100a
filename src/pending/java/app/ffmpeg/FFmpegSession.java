/*
 * Records one FFmpeg run, described by its argument array, with its timestamps, state, return
 * code, log entries and statistics. Construction takes the next id from a static counter. It
 * starts the session in CREATED with no start time, end time or return code, and fixes the log
 * redirection strategy in effect at that moment. It then registers the session in
 * FFmpegKitConfig's shared collections while holding the lock on FFmpegKitConfig.e. Log entries
 * are appended under logsLock, and toString reads them under the same lock, so both can run from
 * different threads.
 */
package app.ffmpeg;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.LogRedirectionStrategy;
import com.arthenica.ffmpegkit.SessionState;

import java.util.Date;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicLong;

public final class FFmpegSession implements Session {
    /**
     * Shared by every session: getAndIncrement is atomic, so two threads constructing at once
     * still get distinct ids, starting at 1.
     */
    public static final AtomicLong SESSION_ID_SEQUENCE = new AtomicLong(1);


    public final long sessionId;
    public final Date createTime;
    public Date startTime;
    public Date endTime;
    public final String[] arguments;

    public final LinkedList<Log2> logs;
    /**
     * A LinkedList is not thread-safe, so every read or write of logs must hold this lock, as
     * addLog and toString do.
     */
    public final Object logsLock;
    public SessionState state;
    public ReturnCode returnCode;
    public String failStackTrace;
    public final LogRedirectionStrategy logRedirectionStrategy;

    public final LinkedList<Statistics> statistics;
    public final Object statisticsLock;


    public FFmpegSession(String[] arguments) {
        // Copied into a final field, so a later change to the global setting does not alter this
        // session's strategy.
        LogRedirectionStrategy logRedirectionStrategy = FFmpegKitConfig.i;
        this.sessionId = SESSION_ID_SEQUENCE.getAndIncrement();
        this.createTime = new Date();
        this.startTime = null;
        this.endTime = null;
        this.arguments = arguments;
        this.logs = new LinkedList<>();
        this.logsLock = new Object();
        this.state = SessionState.CREATED;
        this.returnCode = null;
        this.failStackTrace = null;
        this.logRedirectionStrategy = logRedirectionStrategy;

        // Register in the global session history, dropping the oldest entry once it is full
        synchronized (FFmpegKitConfig.e) {
            if (!FFmpegKitConfig.c.containsKey(this.sessionId)) {
                FFmpegKitConfig.c.put(this.sessionId, this);

                FFmpegKitConfig.d.add(this);
                // Example: with a limit of 10 and 10 sessions already listed, this add makes 11,
                // so the entry at index 0 is removed and the size is back to 10.
                if (FFmpegKitConfig.d.size() > FFmpegKitConfig.b) {
                    try {
                        FFmpegKitConfig.d.remove(0);
                    } catch (IndexOutOfBoundsException ignored) {
                    }

                }
            }
        }

        this.statistics = new LinkedList<>();
        this.statisticsLock = new Object();
    }

    @Override
    public LogRedirectionStrategy getLogRedirectionStrategy() {
        return logRedirectionStrategy;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void addLog(Log2 log) {
        synchronized (logsLock) {
            logs.add(log);
        }
    }

    @Override
    public ActionCallback getStatisticsCallback() {
        return null;
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder();

        string.append("FFmpegSession").append('{');
        string.append("sessionId").append("=").append(sessionId);
        string.append(", createTime").append("=").append(createTime);
        string.append(", startTime").append("=").append(startTime);
        string.append(", endTime").append("=").append(endTime);
        string.append(", arguments").append("=").append(FFmpegKitConfig.a(arguments));
        string.append(", logs").append("=");
        StringBuilder logString = new StringBuilder();
        synchronized (logsLock) {
            // Messages are joined with no separator, so entries "a" and "b" print as "ab".
            for (Log2 log : logs) {
                logString.append(log.message);
            }
        }
        string.append(logString);
        string.append(", state").append("=").append(state);
        string.append(", returnCode").append("=").append(returnCode);
        // Single quotes wrap the trace, so a session that has not failed prints
        // failStackTrace='null'.
        string.append(", failStackTrace").append("=").append('\'').append(failStackTrace).append('\'');
        string.append('}');

        return string.toString();
    }
}
