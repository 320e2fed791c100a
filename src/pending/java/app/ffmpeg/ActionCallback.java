/*
 * Callback with no arguments and no result, declared for use as a lambda.
 */
package app.ffmpeg;

@FunctionalInterface
public interface ActionCallback {
    void apply();
}
