/*
 * Routes many unrelated callback interfaces through one class. Each instance holds a target and a
 * kind code, and each interface method casts the target, and often its argument, to the type it
 * expects. Where a method has several branches, kind picks one. The branches cover camera futures,
 * preference and activity results, player listener events, Realm migrations, a Room transaction
 * start and task completion. A kind paired with a target of the wrong type fails with
 * ClassCastException when the method runs.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.preference.Preference;
import androidx.room.RoomDatabase;

import com.fenlavel.ui.compose.activity.ManageSmsBridgeActivity;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.squareup.moshi.JsonAdapter;

import im.vector.app.features.roomprofile.settings.joinrule.RoomJoinRuleActivity;
import im.vector.app.features.roomprofile.uploads.media.UploadsMediaController;
import im.vector.app.features.settings.VectorSettingsGeneralFragment;
import im.vector.app.features.settings.VectorSettingsSecurityPrivacyFragment;
import im.vector.app.features.settings.notifications.VectorSettingsNotificationPreferenceFragment;

import io.realm.DynamicRealmObject;
import io.realm.e2_2;

import java.io.Serializable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import org.gallarel.android.sdk.internal.crypto.model.InboundGroupSessionData;

import app.epoxy.items.SquareLoadingItem;
import app.epoxy.items.SquareLoadingItemBase;
import common.Preconditions;
import logging.Logger;
import functions.ClickListener;

public final class MultiCallbackAdapter implements CallbackToFutureAdapter.Resolver, arch.Function, ActivityResultCallback, listeners.ListenerSet.Event, deferred.Deferred.Handler, tasks.Continuation, tasks.OnCompleteListener, tasks.OnSuccessListener, hooks.Hooks.Listener, androidx.fragment.app.i0_2, com.airbnb.epoxy.r0_2, Preference.d_2, Preference.OnPreferenceClickListener, e2_2.c_2 {

    /**
     * Read only by onActivityResult, e, attachCompleter, invoke and j. Each sends unlisted values
     * to its default branch, so a value's meaning depends on which method is called.
     */
    public final int kind;
    public final Object target;

    public MultiCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Logs only when the FirebaseCrashlytics tag is loggable at the checked level, then publishes
     * the provided native component through the proxy's componentRef.
     */
    @Override
    public void handle(deferred.Provider provider) {
        crashlytics.NativeComponentProxy proxy = (crashlytics.NativeComponentProxy) this.target;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.componentRef.set((crashlytics.NativeComponent) provider.get());
    }

    /**
     * Opens a write transaction on the Room database's writable database and returns null.
     */
    @Override
    public Object apply(Object input) {

        RoomDatabase roomDatabase = (RoomDatabase) this.target;
        sqlite.SqlDatabase database = (sqlite.SqlDatabase) input;
        roomDatabase.a();
        sqlite.SqlDatabase writableDatabase = roomDatabase.d.getWritableDatabase();
        roomDatabase.e.g(writableDatabase);

        // Non-exclusive mode when write-ahead logging is on lets readers proceed alongside the
        // writer. Otherwise an exclusive transaction is started.
        if (writableDatabase.isWriteAheadLoggingEnabled())
            writableDatabase.beginTransactionNonExclusive();
        else
            writableDatabase.beginTransaction();

        return null;
    }

    @Override
    public void onActivityResult(Object object) {
        switch (this.kind) {
            case 5: {
                ManageSmsBridgeActivity activity = (ManageSmsBridgeActivity) this.target;
                ActivityResult result = (ActivityResult) object;
                int stable = ManageSmsBridgeActivity.stableState;
                // -1 is Activity.RESULT_OK
                if (result.H == -1) {
                    // Only a result code of -1 triggers a refresh. Any other code is ignored.
                    activity.refreshBridgeState();
                }
                return;
            }
            // Every kind other than 5 hands the raw ActivityResult to a ClickListener target.
            default: {
                ClickListener listener = (ClickListener) this.target;
                ActivityResult result = (ActivityResult) object;
                listener.invoke(result);
                return;
            }
        }
    }

    @Override
    public boolean e(Preference preference, Serializable serializable) {
        switch (this.kind) {

            // Kind 18 goes to the general settings fragment. Every other kind goes to the
            // notification fragment. Both return the handler's boolean.
            case 18:
                return VectorSettingsGeneralFragment.handlePreferenceChange((VectorSettingsGeneralFragment) this.target, preference, serializable);
            default:
                return VectorSettingsNotificationPreferenceFragment.handlePreferenceChange((VectorSettingsNotificationPreferenceFragment) this.target, preference, serializable);
        }
    }

    /**
     * Each branch links the completer to its source and returns a label that
     * CallbackToFutureAdapter attaches to the resulting future.
     */
    @Override
    public String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0: {
                CapturePipeline.TorchTask torchTask = (CapturePipeline.TorchTask) this.target;
                // Kind 0 passes the completer, with true, to the torch control's enableTorch.
                torchTask.cameraControl.torchControl.enableTorch(completer, true);
                return "TorchOn";
            }
            case 1: {
                androidx.camera.camera2.internal.p_2 session = (androidx.camera.camera2.internal.p_2) this.target;
                // Kind 1 only stores the completer on the session; the label embeds the session's
                // string form.
                session.r = completer;
                return "StartStreamingFuture[session=" + session + "]";
            }
            case 2: {
                interop.CaptureRequestOptionsControl optionsControl = (interop.CaptureRequestOptionsControl) this.target;
                // Kind 2 hands the completer to an OptionsRunnable with op 1, which runs on the
                // control's executor rather than the caller's thread.
                OptionsRunnable optionsRunnable = new OptionsRunnable(1, optionsControl, completer);
                optionsControl.executor.execute(optionsRunnable);
                return "clearCaptureRequestOptions";
            }

            default: {
                concurrent.ListenableFuture future = (concurrent.ListenableFuture) this.target;
                // By default the target is a future whose outcome is mirrored into the completer.
                // This is the resolver behind nonCancellationPropagating, which
                // CaptureSessionFuture applies to its submit chain.
                futures.FutureUtils.propagate(false, future, completer, Preconditions.directExecutor());
                return "nonCancellationPropagating[" + this.target + "]";

            }
        }
    }

    @Override
    public void g(Bundle bundle, String str) {
        RoomJoinRuleActivity roomJoinRuleActivity = (RoomJoinRuleActivity) this.target;
        // Forwards the fragment result, reordering the arguments to activity, key, bundle.
        RoomJoinRuleActivity.handleFragmentResult(roomJoinRuleActivity, str, bundle);
    }

    @Override
    public void h(int position, com.airbnb.epoxy.s_2 model, Object obj) {
        UploadsMediaController uploadsMediaController = (UploadsMediaController) this.target;
        SquareLoadingItem squareLoadingItem = (SquareLoadingItem) model;
        SquareLoadingItemBase.SquareLoadingHolder squareLoadingHolder = (SquareLoadingItemBase.SquareLoadingHolder) obj;
        // Epoxy bind callback: the position moves to the last argument of the controller's
        // handler.
        UploadsMediaController.onLoadingItemBound(uploadsMediaController, squareLoadingItem, squareLoadingHolder, position);
    }

    @Override
    public void invoke(Object object) {

        switch (this.kind) {

            // Kind 6 passes the result of k_2.i0 on the playback update to the listener's m0.
            case 6: {
                playback.PlaybackUpdate update = (playback.PlaybackUpdate) this.target;
                ((com.google.android.exoplayer2.x_2.c_2) object).m0(com.google.android.exoplayer2.k_2.i0(update));
                return;
            }
            case 7: {
                com.google.android.exoplayer2.s_2 mediaItem = (com.google.android.exoplayer2.s_2) this.target;
                com.google.android.exoplayer2.x_2.c_2 listener = (com.google.android.exoplayer2.x_2.c_2) object;
                int i = com.google.android.exoplayer2.k_2.m0;
                listener.L(mediaItem);
                return;
            }

            case 8: {
                // Kind 8 calls the same L method as kind 7, with a value read from the component
                // listener's outer instance.
                com.google.android.exoplayer2.k_2.b componentListener = (com.google.android.exoplayer2.k_2.b) this.target;
                ((com.google.android.exoplayer2.x_2.c_2) object).L(componentListener.this$0.O);
                return;
            }
            default: {
                // The default branch ignores the target and calls onAcquired; the matching branch
                // in SwitchCallbackAdapter calls onReleased.
                analytics.PlaybackListener playbackListener = (analytics.PlaybackListener) object;
                playbackListener.onAcquired();
                return;
            }
        }
    }

    /**
     * Runs once per migrated Realm object. Kind 21 re-encodes session JSON, and every other kind
     * normalizes the display name.
     */
    @Override
    public void j(DynamicRealmObject dynamicRealmObject) {
        switch (this.kind) {
            default: {
                migrations.MigrationStep migration = (migrations.MigrationStep) this.target;
                String displayName = dynamicRealmObject.getString("displayName");
                // Objects without a displayName are left untouched.
                if (displayName != null) {
                    ((app.task.StringNormalizer) migration.helper).getClass();
                    dynamicRealmObject.set("normalizedDisplayName", app.task.StringNormalizer.normalize(displayName));
                }
                break;
            }
            case 21:
                migrations.MigrationStep migration = (migrations.MigrationStep) this.target;
                // Any throwable, including a JSON parse error, is logged and that object keeps its
                // old JSON, so one bad row does not abort the migration.
                try {
                    String string = dynamicRealmObject.getString("inboundGroupSessionDataJson");
                    if (string != null) {
                        InboundGroupSessionData sessionData = (InboundGroupSessionData) ((JsonAdapter) migration.helper).fromJson(string);
                        if (sessionData != null) {
                            // A copy is built with Boolean.TRUE, serialized by the same adapter
                            // and written back to the same field.
                            InboundGroupSessionData inboundGroupSessionData = InboundGroupSessionData.a(sessionData, Boolean.TRUE);
                            dynamicRealmObject.setString("inboundGroupSessionDataJson", ((JsonAdapter) migration.helper).toJson(inboundGroupSessionData));
                        }
                    }
                } catch (Throwable throwable) {
                    Logger.root.e(throwable, "Failed to migrate megolm session");
                }

        }
    }

    @Override
    public Object then(tasks.Task task) {
        CountDownLatch countDownLatch;
        ExecutorService executorService;
        // Only counts the latch down, releasing one waiter per completed task. The continuation's
        // result is always null.
        countDownLatch = (CountDownLatch) target;
        executorService = reporting.CommonExecutors.TASK_EXECUTOR;
        countDownLatch.countDown();
        return null;
    }

    @Override
    public void onComplete(tasks.Task task) {
        // The task is not inspected, so the intent is completed on success and failure alike.
        Intent intent = (Intent) this.target;
        intents.IntentCompletion.complete(intent);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return VectorSettingsSecurityPrivacyFragment.onPreferenceTapped((VectorSettingsSecurityPrivacyFragment) this.target, preference);
    }

    @Override
    public void onSuccess(Object object) {
        // The task's Boolean result goes unchanged to RemoteConfigManager.a.
        RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) object);
    }
}
