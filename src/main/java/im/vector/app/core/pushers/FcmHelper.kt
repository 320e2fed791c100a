package im.vector.app.core.pushers

/**
 * The helper for a push service that delivers through a platform push token; the graph hands the
 * home screen the Google push service's one.
 */
interface FcmHelper {
    /** Whether the push service is there: it has given this app a token. */
    fun isFirebaseAvailable(): Boolean

    /** The token the push service gave this app, if any. */
    fun getFcmToken(): String?

    fun storeFcmToken(token: String?)
}
