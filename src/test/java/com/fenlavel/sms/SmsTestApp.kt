package com.fenlavel.sms

import android.app.Application
import app.sync.state.BackfillSuccessInjector
import dagger.hilt.internal.GeneratedComponentManager

/** Application whose component fills the SMS receivers the way the app's graph does. */
class SmsTestApp : Application(), GeneratedComponentManager<Any> {
    private val component = object : BackfillSuccessInjector {
        override fun injectBackfillSuccess(backfillSuccessBroadcastReceiver: BackfillSuccessBroadcastReceiver) {
            backfillSuccessBroadcastReceiver.context = this@SmsTestApp
        }
    }

    override fun generatedComponent(): Any = component
}
