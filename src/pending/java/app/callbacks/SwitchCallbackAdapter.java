/*
 * Routes another set of callback interfaces through one target-plus-kind class. Its branches cover
 * camera futures such as session config updates, AE pre-capture, 3A result waits and surface
 * termination, plus log store maintenance SQL, a Realm write, player listener events, preference
 * clicks and permission results. Kind values here are independent of those in
 * MultiCallbackAdapter. A target whose type does not fit the branch fails with ClassCastException.
 */
package app.callbacks;

import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CaptureRequest;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.preference.Preference;

import entities.SentMessageEntity;

import im.vector.app.features.settings.VectorSettingsGeneralFragment;
import im.vector.app.features.settings.VectorSettingsRootFragment;
import im.vector.app.features.settings.VectorSettingsSecurityPrivacyFragment;
import im.vector.app.features.settings.notifications.VectorSettingsNotificationPreferenceFragment;
import im.vector.app.features.widgets.WidgetFragment;

import java.util.Collections;
import java.util.Map;

public final class SwitchCallbackAdapter implements CallbackToFutureAdapter.Resolver, arch.Function, io.realm.Realm.Transaction, guard.Guard.CriticalSection, store.LogEventStore.Operation, listeners.ListenerSet.Event, Preference.OnPreferenceClickListener, ActivityResultCallback {

    public final int kind;
    public final Object target;

    public SwitchCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(io.realm.Realm realm) {

        // Realm transaction body: marks the entity sent, then passes it to realm.i0 inside the
        // transaction Realm opened for it.
        SentMessageEntity entity = (SentMessageEntity) this.target;
        entity.setSent(true);
        realm.i0(entity);
    }

    @Override
    public Object apply(Object input) {
        switch (this.kind) {
            case 4:
                // Kind 4 ignores the Void input and moves the preview stream listener to
                // STREAMING.
                androidx.camera.view.a_2 streamListener = (androidx.camera.view.a_2) this.target;
                Void aVoid = (Void) input;
                streamListener.a(PreviewView.StreamState.STREAMING);
                return null;
            default: {
                store.LogEventStore eventStore = (store.LogEventStore) this.target;
                SQLiteDatabase database = (SQLiteDatabase) input;
                encoding.Encoding defaultEncoding = store.LogEventStore.DEFAULT_ENCODING;
                eventStore.getClass();
                // Deletes every row in log_event_dropped, then stamps the upload time. A clock
                // reading of 5000 gives "UPDATE global_log_event_state SET
                // last_metrics_upload_ms=5000". Both statements run on the given database.
                database.compileStatement("DELETE FROM log_event_dropped").execute();
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                return null;
            }
        }
    }

    @Override
    public String attachCompleter(CallbackToFutureAdapter.Completer completer) {

        switch (this.kind) {
            case 0:
                CameraControlImpl cameraControl = (CameraControlImpl) this.target;
                // Kind 0 defers the session config update to a CompleterRunnable on the control's
                // executor, which takes the completer.
                CompleterRunnable updateSessionConfigAsyncCompleter = new CompleterRunnable(0, cameraControl, completer);
                cameraControl.executor.execute(updateSessionConfigAsyncCompleter);
                return "updateSessionConfigAsync";
            case 1:
                CapturePipeline.AePreCaptureTask preCaptureTask = (CapturePipeline.AePreCaptureTask) this.target;
                MeteringController meteringController = preCaptureTask.cameraControl.meteringController;
                // When metering is inactive, the completer fails at once and no request is sent.
                if (!meteringController.isActive) {
                    completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
                } else {
                    androidx.camera.core.impl.e_2.a_2 configBuilder = new androidx.camera.core.impl.e_2.a_2();
                    configBuilder.c = meteringController.aeMode;
                    configBuilder.e = true;
                    // Builds the option by hand. Its id is "camera2.captureRequest.option." plus
                    // the key name, here
                    // "camera2.captureRequest.option.android.control.aePrecaptureTrigger", with
                    // value 1.
                    androidx.camera.core.impl.m_2 optionsBundle = androidx.camera.core.impl.m_2.y();
                    CaptureRequest.Key key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
                    Integer integer = 1;
                    androidx.camera.core.impl.a_2 defaultOption = options.CaptureRequestOptions.DEFAULT_OPTION;
                    StringBuilder stringBuilder = new StringBuilder("camera2.captureRequest.option.");
                    stringBuilder.append(key.getName());
                    optionsBundle.B(new androidx.camera.core.impl.a_2<>(Object.class, key, stringBuilder.toString()), integer);
                    configBuilder.c(new options.CaptureRequestOptions(androidx.camera.core.impl.n_2.x(optionsBundle)));
                    // CaptureCompleterCallback resolves the completer when this request completes,
                    // fails or is cancelled.
                    configBuilder.b(new CaptureCompleterCallback(completer));
                    meteringController.owner.submitCaptureRequests(Collections.singletonList(configBuilder.d()));
                }
                // Set on both paths, so the state records a trigger attempt even when the camera
                // was inactive.
                preCaptureTask.state.triggered = true;
                return "AePreCapture";
            case 2:
                CapturePipeline.ResultListener resultListener = (CapturePipeline.ResultListener) this.target;
                // Kind 2 stores the completer on the ResultListener whose future
                // CaptureSessionFuture waits on.
                resultListener.completer = completer;
                return "waitFor3AResult";
            default: {
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
                // The completer is written while holding the surface's lock object a, so other
                // code synchronized on it sees a consistent value.
                synchronized (deferrableSurface.a) {
                    deferrableSurface.d = completer;
                }
                return "DeferrableSurface-termination(" + deferrableSurface + ")";
            }
        }
    }

    @Override
    public void invoke(Object object) {
        switch (this.kind) {
            case 9: {
                player.PlayerInfo playerInfo = (player.PlayerInfo) this.target;
                com.google.android.exoplayer2.x_2.c_2 listener = (com.google.android.exoplayer2.x_2.c_2) object;
                int i = com.google.android.exoplayer2.k_2.m0;
                // Kind 9 sends the player info to the listener's Y method.
                listener.Y(playerInfo);
                return;
            }
            default: {
                analytics.PlaybackListener playbackListener = (analytics.PlaybackListener) object;
                // Default counterpart of MultiCallbackAdapter's onAcquired branch.
                playbackListener.onReleased();
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object object) {
        WidgetFragment fragment = (WidgetFragment) this.target;
        Map map = (Map) object;
        // Hands the permission result map straight to the fragment's handler.
        WidgetFragment.handlePermissionResults(fragment, map);
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 6:
                // Kind 6 runs the cleanup task, and every other kind runs the metrics task. Each
                // returns that task's result.
                return ((store.StoreCleanupTask) this.target).execute();
            default:
                return ((store.StoreMetricsTask) this.target).execute();

        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (this.kind) {
            // Kinds 11, 12 and 13 select the general, root and security settings fragments. Any
            // other kind goes to the notification fragment.
            case 11:
                return VectorSettingsGeneralFragment.handlePreferenceClick((VectorSettingsGeneralFragment) this.target, preference);
            case 12:
                return VectorSettingsRootFragment.handlePreferenceClick((VectorSettingsRootFragment) this.target, preference);
            case 13:
                return VectorSettingsSecurityPrivacyFragment.handlePreferenceClick((VectorSettingsSecurityPrivacyFragment) this.target, preference);
            default:
                return VectorSettingsNotificationPreferenceFragment.handlePreferenceClick((VectorSettingsNotificationPreferenceFragment) this.target, preference);
        }
    }

}
