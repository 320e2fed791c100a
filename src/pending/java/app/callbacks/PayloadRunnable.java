/*
 * Runs one of fourteen deferred actions chosen by an integer tag, each casting the stored target
 * and payload to the types it needs. Actions include releasing a surface with its texture,
 * scheduling a delayed profile task, delivering success or failure callbacks, decrypting a
 * timeline event inside a Realm instance and running script in a web view. Tags 0 to 12 have their
 * own branches; any other tag goes to the default branch, which hands a video frame to the file
 * renderer.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.webkit.WebView;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.PreviewView$a;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.profileinstaller.ProfileInstallerInitializer;

import async.Callback2;

import camerastate.StateDispatcher;
import camerastate.StateEvent;

import checks.Intrinsics;

import closeables.Closeables;

import common.Unit;

import futures.CompleterSink;

import im.vector.app.features.crypto.keysrequest.KeyRequestHandler;
import im.vector.app.features.crypto.verification.IncomingVerificationRequestHandler;
import im.vector.app.features.popup.VerificationVectorAlert;

import java.util.Random;

import logging.Logger;

import org.gallarel.android.sdk.internal.session.room.timeline.TimelineEventDecryptor;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

import results.RequestResult;

import verification.VerificationTx;

import webbridge.WebViewBridge;

public final class PayloadRunnable implements Runnable {
    public final int tag;
    public final Object payload;
    public final Object target;

    /**
     * The constructor takes target before payload, although the fields are declared the other way
     * round.
     */
    public PayloadRunnable(int i, Object obj, Object obj2) {
        this.tag = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.tag) {
            case 0:
                ((StateDispatcher) this.target).publish((StateEvent) this.payload);
                return;
            case 1:
                Surface surface = (Surface) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                // The Surface is released first, then the SurfaceTexture, and neither can be used
                // after this runs.
                surface.release();
                surfaceTexture.release();
                return;
            case 2:
                ((CompleterSink) this.target).attach((CallbackToFutureAdapter.a_2) this.payload);
                return;
            case 3:
                ((PreviewView$a) this.target).this$0.l1.c((SurfaceRequest) this.payload);
                return;
            case 4:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.payload;
                // max is 1000, so nextInt gives 0 to 999 and the task runs 5000 to 5999 ms later;
                // for example a draw of 250 posts it after 5250 ms.
                int max = Math.max(1000, 1);
                int nextInt = new Random().nextInt(max);
                profileInstallerInitializer.getClass();
                // From API 28 a helper builds the main-looper Handler; older versions use a plain
                // Handler on the main looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.b.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                handler.postDelayed(new ContextRunnable(context, 2), nextInt + 5000);
                return;
            case 5:
                com.google.android.exoplayer2.drm.c_2.a_2 eventArgs = (com.google.android.exoplayer2.drm.c_2.a_2) this.target;
                ((com.google.android.exoplayer2.drm.c_2) this.payload).h0(eventArgs.a, eventArgs.b);
                return;
            case 6:
                KeyRequestHandler.onRequestPosted((KeyRequestHandler) this.target, (String) this.payload);
                return;
            case 7:
                IncomingVerificationRequestHandler.handleAlertAction((VerificationVectorAlert) this.target, (VerificationTx) this.payload);
                return;
            case 8:
                Callback2 failureCallback = (Callback2) this.target;
                Throwable failure = (Throwable) this.payload;
                // The failure must be non-null, but a null callback is allowed and simply skips
                // the call.
                Intrinsics.checkNotNullParameter(failure, "$failure");
                if (failureCallback != null) {
                    failureCallback.onFailure(failure);
                }
                return;
            case 9:
                Callback2 callback = (Callback2) this.target;
                RequestResult data = (RequestResult) this.payload;
                // Unlike the failure branch, both the callback and the result must be non-null
                // here.
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(data, "$data");
                callback.onSuccess(data);
                return;
            case 10:
                TimelineEventDecryptor decryptor = (TimelineEventDecryptor) this.target;
                TimelineEventDecryptor.a_2 request = (TimelineEventDecryptor.a_2) this.payload;
                Intrinsics.checkNotNullParameter(decryptor, "this$0");
                Intrinsics.checkNotNullParameter(request, "$request");
                // The Realm instance is opened for this one decryption and closed on every exit
                // path below.
                io.realm.Realm realm = io.realm.Realm.getInstance(decryptor.a);
                try {
                    try {
                        // lets the checked InterruptedException be caught below
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        Intrinsics.checkNotNullExpressionValue(realm, "realm");
                        decryptor.a(request, realm);
                    } catch (InterruptedException e) {
                        // An interruption is only logged, and the Realm is then closed normally.
                        Logger.tree.info("Decryption got interrupted");
                    }
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e) {
                    // Any other throwable closes the Realm with that throwable passed along and is
                    // then rethrown to the caller of run().
                    try {
                        throw e;
                    } finally {
                        Closeables.closeFinally(realm, e);
                    }
                }
                Closeables.closeFinally(realm, null);
                return;
            case 11:
                WebViewBridge webViewBridge = (WebViewBridge) this.target;
                String str = (String) this.payload;
                Intrinsics.checkNotNullParameter(webViewBridge, "this$0");
                WebView webView = webViewBridge.webView;
                // With no web view attached the script is dropped; otherwise the javascript:
                // scheme makes loadUrl run the string as script in the current page.
                if (webView != null) {
                    webView.loadUrl("javascript:" + str);
                    return;
                }
                return;
            case 12:
                EglRenderer.g((EglRenderer) this.target, (Looper) this.payload);
                return;
            default:
                VideoFileRenderer.b((VideoFileRenderer) this.target, (VideoFrame) this.payload);
                return;
        }
    }
}
