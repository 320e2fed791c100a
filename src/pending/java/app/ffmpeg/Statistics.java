/*
 * Mutable progress snapshot for one session: frame number, frame rate, quality, size, time,
 * bitrate and speed. The constructor sets every field without checks, so negative or NaN values
 * are kept as given.
 */
package app.ffmpeg;

public final class Statistics {
    public long sessionId;
    public int videoFrameNumber;
    public float videoFps;
    public float videoQuality;
    public long size;
    public int time;
    public double bitrate;
    public double speed;

    @Override
    public String toString() {
        // Floats and doubles use Java's default text form, so a speed of 1.5 prints as speed=1.5
        // and NaN prints as speed=NaN.
        StringBuilder string = new StringBuilder();

        string.append("Statistics").append('{');
        string.append("sessionId").append("=").append(sessionId);
        string.append(", videoFrameNumber").append("=").append(videoFrameNumber);
        string.append(", videoFps").append("=").append(videoFps);
        string.append(", videoQuality").append("=").append(videoQuality);
        string.append(", size").append("=").append(size);
        string.append(", time").append("=").append(time);
        string.append(", bitrate").append("=").append(bitrate);
        string.append(", speed").append("=").append(speed);
        string.append('}');

        return string.toString();
    }

    public Statistics(long sessionId, int videoFrameNumber, float videoFps,
                      float videoQuality, long size, int time, double bitrate, double speed) {
        this.sessionId = sessionId;
        this.videoFrameNumber = videoFrameNumber;
        this.videoFps = videoFps;
        this.videoQuality = videoQuality;
        this.size = size;
        this.time = time;
        this.bitrate = bitrate;
        this.speed = speed;
    }
}
