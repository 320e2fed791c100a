package im.vector.app.features.settings.devices

import im.vector.app.core.platform.VectorViewModelAction

/** What the sessions list is asked: a session signed out (from its sheet), and the password given again, or not, for it. */
sealed class DevicesAction : VectorViewModelAction {
    data class Delete(val deviceId: String) : DevicesAction()
    data class PasswordAuthDone(val password: String) : DevicesAction()
    object ReAuthCancelled : DevicesAction()
}
