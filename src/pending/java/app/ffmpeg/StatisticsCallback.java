/*
 * Callback with no arguments and no result, declared so a lambda can supply it.
 */
package app.ffmpeg;

@FunctionalInterface
public interface StatisticsCallback {
    void apply();
}
