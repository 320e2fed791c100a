/*
 * Immutable log entry holding the session id, its level and its text. toString gives a form such
 * as Log{sessionId=1, level=..., message='text'}.
 */
package app.ffmpeg;

import com.arthenica.ffmpegkit.Level;

public final class Log2 {
    public final long sessionId;
    public final Level level;
    // LOG MESSAGE
    public final String message;

    public Log2(long sessionId, Level level, String message) {
        this.sessionId = sessionId;
        this.level = level;
        this.message = message;
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder();

        string.append("Log").append('{');
        string.append("sessionId").append("=").append(sessionId);
        string.append(", level").append("=").append(level);
        // A null message prints as 'null' inside the quotes.
        string.append(", message").append("=").append("'").append(message).append('\'');
        string.append('}');

        return string.toString();
    }
}
