/*
 * Defines two registration states, starting and stopped; each carries its registration type and a
 * fixed upper-case state name.
 */
package app.sync.state

import com.fenlavel.sms.RegistrationType

sealed class RegistrationState {
    abstract val registrationType: RegistrationType
    abstract val stateName: String

    data class Starting(override val registrationType: RegistrationType) : RegistrationState() {
        override val stateName = "STARTING"
    }

    data class Stopped(override val registrationType: RegistrationType) : RegistrationState() {
        override val stateName = "STOPPED"
    }
}
