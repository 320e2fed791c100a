/*
 * Packs a target object and an integer tag into a Runnable so that one class can stand for many
 * posted actions: run() switches on the tag, casts the target to the type that branch expects and
 * makes one call on it. The tag and the target must be paired correctly at construction, because a
 * mismatched type fails with ClassCastException only when run. Most branches simply delegate,
 * while the camera-request, Compose hover and pending-operation branches build or check state
 * before acting.
 */
package androidx.appcompat.widget;

import android.view.MotionEvent;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.j_2$d;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.work.impl.utils.futures.AbstractFuture;

import com.swmansion.gesturehandler.GestureHandler;

import callback.Callback2;
import im.vector.app.features.home.HomeActivity;
import im.vector.app.features.home.room.detail.composer.voice.VoiceMessageRecorderView;
import im.vector.app.features.home.room.detail.composer.voice.VoiceMessageViews;
import im.vector.app.features.popup.PopupAlertManager;
import logging.Logger;
import operation.PendingOperation;
import operationimpl.PendingOperationImpl;
import tasks.DeferredTask;
import toggles.Toggle;

import java.nio.ByteBuffer;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.YuvConverter;

/** Runs one of several posted actions, chosen by {@link #H}, on the target {@link #L}. */
public final class m1_2 implements Runnable {
    /**
     * Target of the action; its runtime type must match whatever branch H selects.
     */
    public final Object L;
    /**
     * Tags 0 to 15 each have their own case; any other value, negative ones included, reaches the
     * default branch, where L is read as a ByteBuffer.
     */
    public final int H;

    public m1_2(Object obj, int i) {
        this.H = i;
        this.L = obj;
    }

    @Override
    public final void run() {
        int i = this.H;
        // Starts true and is changed only by case 5, where it records whether the pending event is
        // a hover exit.
        boolean z = true;
        switch (i) {
            case 0:
                ((Toolbar) this.L).m();
                return;
            case 1:
                androidx.camera.camera2.internal.n_2 camera = (androidx.camera.camera2.internal.n_2) this.L;
                camera.q(camera);
                return;
            case 2:
                androidx.camera.core.j_2.l_2 request = (androidx.camera.core.j_2.l_2) this.L;
                androidx.camera.core.j_2.h_2 ignoredDefaults = androidx.camera.core.j_2.G;
                ((j_2$d) request).val$e.a(new ImageCaptureException(0, "Request is canceled", (Throwable) null));
                return;
            case 3:
                ((SurfaceRequest) this.L).d.cancel(true);
                return;
            case 4:
                DeferredTask.execute((DeferredTask) this.L);
                return;
            case 5:
                AndroidComposeView androidComposeView = (AndroidComposeView) this.L;
                Class<?> ignoredClass = AndroidComposeView.t2_3;
                androidComposeView.n2 = false;
                MotionEvent motionEvent = androidComposeView.h2;
                // Action mask 10 is ACTION_HOVER_EXIT; any other stored event makes z false and
                // throws instead of being passed to R.
                if (motionEvent.getActionMasked() != 10) {
                    z = false;
                }
                if (!z) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.".toString());
                } else {
                    androidComposeView.R(motionEvent);
                    return;
                }
            case 6:
                ((androidx.room.d_2) this.L).getClass();
                throw null;
            case 7:
                ((Toggle) this.L).update(true);
                return;
            case 8:
                GestureHandler gestureHandler = (GestureHandler) this.L;
                gestureHandler.d();
                return;
            case 9:
                HomeActivity.runPostedAction((HomeActivity) this.L);
                return;
            case 10:
                VoiceMessageRecorderView.runPostedUpdate((VoiceMessageRecorderView) this.L);
                return;
            case 11:
                VoiceMessageViews.runPostedViewUpdate((VoiceMessageViews) this.L);
                return;
            case 12:
                PopupAlertManager.runPostedAlertTask((PopupAlertManager) this.L);
                return;
            case 13:
                Callback2 callback2 = (Callback2) this.L;
                // Always reports failure, never success, with a new IllegalArgumentException.
                callback2.onFailure(new IllegalArgumentException("Missing element"));
                return;
            case 14:
                PendingOperation operation = (PendingOperation) this.L;
                // The cast assumes the operation is a PendingOperationImpl; any other
                // implementation throws ClassCastException.
                PendingOperationImpl impl = (PendingOperationImpl) operation;
                // Cancellation is tested before the state, so a cancelled chain logs only the
                // cancel message even if its status is also Failure; a chain that is neither
                // cancelled nor failed returns without logging.
                if (impl.future.H instanceof AbstractFuture.b) {
                    Logger.instance.e("CHAIN WAS CANCELLED");
                    return;
                } else if (impl.state.current() instanceof PendingOperation.Status.Failure) {
                    Logger.instance.e("CHAIN DID FAIL");
                    return;
                } else {
                    return;
                }
            case 15:
                SurfaceTextureHelper.d((SurfaceTextureHelper) this.L);
                return;
            default:
                YuvConverter.a((ByteBuffer) this.L);
                return;
        }
    }
}
