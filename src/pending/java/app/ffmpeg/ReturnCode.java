/*
 * Wraps one integer exit value; toString prints only the number, e.g. "0".
 */
package app.ffmpeg;

public final class ReturnCode {
    public final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
