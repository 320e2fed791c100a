/*
 * Packs one deferred action into a Runnable. opcode picks the action, and first, second and third
 * hold its arguments, whose types depend on the opcode. The actions span a device-verification
 * alert, performance gauge and metric dispatch, camera callback registration, pager setup, a
 * continuation step of key backup and an EglRenderer frame-listener call. Each argument is cast
 * when run() executes, so a mismatched opcode fails there.
 */
package app.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.reactnativepagerview.PagerViewViewManager;

import im.vector.app.features.home.HomeDetailFragment;
import im.vector.app.features.popup.VerificationVectorAlert;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupState;
import org.gallarel.android.sdk.api.session.crypto.model.DeviceInfo;
import org.gallarel.android.sdk.internal.crypto.keysbackup.DefaultKeysBackupService;
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.BackupKeysResult;
import org.webrtc.EglRenderer;

import logging.Logger;
import ui.pager2.NestedScrollableHost;

public final class TaskRunnable implements Runnable {

    /**
     * Unlisted values, including 6 and above, fall to the EglRenderer branch.
     */
    public final int opcode;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(Object first, int opcode, Object second, Object third) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (this.opcode) {

            case 4:
                HomeDetailFragment.onVerifyDeviceClicked((VerificationVectorAlert) this.first, (HomeDetailFragment) this.second, (DeviceInfo) this.third);
                break;
            case 1: {
                GaugeManager.a((GaugeManager)this.first, (String)this.second, (ApplicationProcessState)this.third);
                break;
            }
            case 2: {
                dispatch.MetricDispatcher dispatcher = (dispatch.MetricDispatcher) this.first;
                NetworkRequestMetric metric = (NetworkRequestMetric) this.second;
                ApplicationProcessState state = (ApplicationProcessState) this.third;
                perflog.PerfLogger logger = dispatch.MetricDispatcher.LOGGER;
                dispatcher.getClass();
                // Builds a metric message holding the network metric, then hands it with the
                // process state to the dispatcher.
                com.google.firebase.perf.v1.g_2.b builder = com.google.firebase.perf.v1.g_2.D();
                builder.q();
                com.google.firebase.perf.v1.g_2.A(builder.L, metric);

                dispatcher.dispatch(builder, state);
                break;
            }
            case 0: {
                CameraControlImpl cameraControl = (CameraControlImpl) this.first;
                Executor executor = (Executor) this.second;
                capture.CaptureCallback cameraCaptureCallback = (capture.CaptureCallback) this.third;
                CameraControlImpl.SessionCallback sessionCallback = cameraControl.sessionCallback;
                // The callback goes into the list and is paired with its executor in the map,
                // keeping the two collections in step.
                sessionCallback.callbacks.add(cameraCaptureCallback);
                sessionCallback.executors.put(cameraCaptureCallback, executor);
                break;
            }
            case 3: {
                ViewPager2 viewPager2 = (ViewPager2) this.first;
                PagerViewViewManager.d(viewPager2, (PagerViewViewManager) this.second, (NestedScrollableHost) this.third);
                break;
            }
            case 5: {
                DefaultKeysBackupService service = (DefaultKeysBackupService) this.first;
                List list = (List) this.second;
                BackupKeysResult result = (BackupKeysResult) this.third;
                Logger.root.v("backupKeys: 5a - Request complete");
                // Keys are marked backed up in the crypto store before their sessions are
                // released.
                service.d.markBackedUp(list);
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ((olm.InboundSessionWrapper) iterator.next()).session.releaseSession();
                }
                // A batch smaller than 100 keys means nothing is left to send
                if (list.size() < 100) {
                    // For example, a batch of 37 keys ends here: the server's count and hash are
                    // saved and the state becomes ReadyToBackUp. A batch of 100 takes the else
                    // branch.
                    Logger.root.v("backupKeys: All keys have been backed up");
                    Integer count = result.b;
                    String hash = result.a;
                    crypto.CryptoStore cryptoStore = service.d;
                    backup.KeysBackupData backupData = new backup.KeysBackupData(0);
                    backupData.lastKeyCount = count;
                    backupData.lastHash = hash;
                    cryptoStore.saveKeysBackupData(backupData);
                    service.x.a(KeysBackupState.ReadyToBackUp);
                } else {
                    Logger.root.v("backupKeys: Continue to back up keys");
                    service.x.a(KeysBackupState.WillBackUp);
                    // Sets WillBackUp, then starts the next batch, so batches repeat until one is
                    // short.
                    DefaultKeysBackupService.a(service);
                }
                break;
            }
            default:
                EglRenderer eglRenderer = (EglRenderer) this.first;
                // Default: hands the latch and frame listener to EglRenderer.c.
                EglRenderer.c(eglRenderer, (CountDownLatch) this.second, (EglRenderer.FrameListener) this.third);
                break;
        }
    }
}
