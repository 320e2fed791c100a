/*
 * Closed set of registration kinds; only HungryServRegistration carries a bridgeClusterId.
 */
package com.fenlavel.sms

sealed class RegistrationType {
    object AsmuxRegistration: RegistrationType()
    data class HungryServRegistration(val bridgeClusterId: String) : RegistrationType()
}
