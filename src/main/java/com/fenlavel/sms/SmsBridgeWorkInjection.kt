/*
 * Fills the fields of SMS bridge work objects from an SdkComponent: each inject overload first
 * runs the shared helper for the fields every work holds, then sets the extra services its work
 * type uses, the pushers service, the user account data source, or both.
 */
package com.fenlavel.sms

import app.di4.SdkComponent
import com.fenlavel.api.RegistrationProvider

/** What every SMS bridge work takes from its session: the bridge, the session's params and account data task, the bridge registration. */
private fun SdkComponent.injectBridgeWork(work: SmsBridgeWork) {
    // Read once, so the params, id and registration provider all come from the same session
    // object.
    val session = session()
    // The single shared bridge, so every work acts on the same process and reply flow.
    work.bridge = StartStopBridge.instance
    work.sessionParams = session.sessionParams
    work.sessionId = session.sessionId
    work.registrationProvider = RegistrationProvider(session)
    work.updateUserAccountDataTask = updateUserAccountDataTask()
}

internal fun SdkComponent.inject(work: SmsPauseBridgeWork) = injectBridgeWork(work)

internal fun SdkComponent.inject(work: SmsYeetBridgeWork) = injectBridgeWork(work)

internal fun SdkComponent.inject(work: SmsStopBridgeWork) {
    injectBridgeWork(work)
    work.accountDataDataSource = userAccountDataDataSource()
}

internal fun SdkComponent.inject(work: SmsStartBridgeWork) {
    injectBridgeWork(work)
    work.pushersService = pushersService()
}

internal fun SdkComponent.inject(work: SmsResumeBridgeWork) {
    injectBridgeWork(work)
    work.pushersService = pushersService()
}

internal fun SdkComponent.inject(work: SmsSyncWindowBridgeWork) {
    injectBridgeWork(work)
    work.pushersService = pushersService()
    work.accountDataDataSource = userAccountDataDataSource()
}
