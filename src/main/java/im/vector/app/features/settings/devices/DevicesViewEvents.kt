package im.vector.app.features.settings.devices

/** What the sessions list tells its screen once: the server asks for the password again, or a sign-out failed. */
sealed class DevicesViewEvents {
    data class RequestReAuth(val session: String, val lastErrorCode: String?) : DevicesViewEvents()
    data class Failure(val throwable: Throwable) : DevicesViewEvents()
}
