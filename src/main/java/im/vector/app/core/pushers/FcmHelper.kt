package im.vector.app.core.pushers

/**
 * The helper for a push service that delivers through a platform push token; the graph hands the
 * home screen the Google push service's one.
 */
interface FcmHelper
