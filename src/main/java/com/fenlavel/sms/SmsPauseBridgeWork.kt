/*
 * Background work that reports a Stopped registration state for the current registration type to
 * the remote side through postBridgeState.
 */
package com.fenlavel.sms

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.di4.SdkComponent
import timber.log.Timber
import org.gallarel.android.sdk.internal.SessionManager
import app.sync.state.RegistrationState

/**
 * Pauses the SMS bridge by sending the STOPPED state to the remote
 */
public class SmsPauseBridgeWork(
  context: Context,
  parameters: WorkerParameters,
  sessionManager: SessionManager,
) : SmsBridgeWork(context, parameters, sessionManager) {
  override fun injectWith(component: SdkComponent) {
    component.inject(this)
  }

  override suspend fun doWork2(params: Params): ListenableWorker.Result {
    Timber.d("SMS- SmsPauseBridgeWork")
    return try {
      // A false return and any thrown exception both produce Retry, so the work is rescheduled
      // until the post succeeds; only a true result ends in Success.
      if (postBridgeState(RegistrationState.Stopped(getRegistrationType()))) {
        Timber.d("SMS- SmsPauseBridgeWork successfully sent STOPPED state to remote")
        ListenableWorker.Result.Success()
      } else {
        Timber.w("SMS- SmsPauseBridgeWork failed, retrying")
        ListenableWorker.Result.Retry()
      }
    } catch (e: Exception) {
      Timber.e("SMS- $e SmsPauseBridgeWork failed, retrying")
      ListenableWorker.Result.Retry()
    }
  }
}
