/*
 * Operations a session offers: cancel, add log entries, and expose a statistics callback and its
 * log redirection strategy.
 */
package app.ffmpeg;

import com.arthenica.ffmpegkit.LogRedirectionStrategy;

public interface Session {
    void cancel();

    void addLog(Log2 log);

    ActionCallback getStatisticsCallback();

    LogRedirectionStrategy getLogRedirectionStrategy();
}
