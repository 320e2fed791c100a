/*
 * Holds one shared boxed Long constant, named as a timeout in milliseconds.
 */
package app.sync.state;

public final class SmsConstants {
    public static final Long timeoutMillis = 357L;
}
