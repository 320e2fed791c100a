/*
 * Runs one of twelve deferred actions chosen by an integer tag, each using only the single stored
 * target object. Actions include flushing a state dispatcher, stopping a handler thread, resetting
 * an Epoxy recycler view's adapter, switching rate-limit buckets between preferred and default
 * settings, and opening a Realm query for a monitor. Tags 0 to 10 have their own branches and any
 * other tag reaches the default branch.
 */
package app.callbacks;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.camera.camera2.internal.ProcessingCaptureSession;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.recyclerview.widget.RecyclerView;

import async.Callback2;

import camerastate.StateDispatcher;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyRecyclerView;

import kotlin.Unit;

import guards.Preconditions;

import io.realm.RealmResults;

import java.util.concurrent.atomic.AtomicReference;

import org.webrtc.VideoFileRenderer;

import pooling.ViewPoolHolder;

import realmwatch.RealmQueryMonitor;

import signaling.SignalSource;

import throttling.RateController;
import throttling.RateLimiter;

public final class RunnableDispatcher implements Runnable {
    public final int tag;
    public final Object target;

    /**
     * Unlike BindingRunnable and PayloadRunnable, the target comes first and the tag second.
     */
    public RunnableDispatcher(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.tag) {
            case 0:
                ((StateDispatcher) this.target).flush();
                return;
            case 1:
                for (DeferrableSurface deferrableSurface : ((ProcessingCaptureSession) this.target).e) {
                    deferrableSurface.b();
                }
                return;
            case 2:
                ((HandlerThread) this.target).quitSafely();
                return;
            case 3:
                ((androidx.emoji2.text.k_2.b) this.target).c();
                return;
            case 4:
                EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) this.target;
                ViewPoolHolder viewPoolHolder = EpoxyRecyclerView.T2;
                Intrinsics.checkNotNullParameter(epoxyRecyclerView, "this$0");
                // P2 is cleared first, so a repeat run finds it false and does nothing.
                if (epoxyRecyclerView.P2) {
                    epoxyRecyclerView.P2 = false;
                    // Everything up to the pool check runs only when an adapter is set.
                    RecyclerView.Adapter adapter = epoxyRecyclerView.getAdapter();
                    if (adapter != null) {
                        epoxyRecyclerView.setLayoutFrozen(false);
                        epoxyRecyclerView.l0(null, true, true);
                        epoxyRecyclerView.Z(true);
                        epoxyRecyclerView.requestLayout();
                        epoxyRecyclerView.M2 = null;
                        // The calls above may set P2 again; if so, the pending Q2 callback is
                        // removed and the flag cleared once more.
                        if (epoxyRecyclerView.P2) {
                            epoxyRecyclerView.removeCallbacks(epoxyRecyclerView.Q2);
                            epoxyRecyclerView.P2 = false;
                        }
                        epoxyRecyclerView.v0();
                        epoxyRecyclerView.M2 = adapter;
                    }
                    // The recycled view pool is cleared only when the context is reported invalid;
                    // a valid context returns here.
                    if (!Preconditions.isContextInvalid(epoxyRecyclerView.getContext())) {
                        return;
                    }
                    epoxyRecyclerView.getRecycledViewPool().a();
                    return;
                }
                return;
            case 5:
                ((SignalSource) this.target).emit(2);
                return;
            case 6:
                ((com.google.android.material.timepicker.b) this.target).b();
                return;
            case 7:
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) this.target;
                Object obj = com.google.firebase.installations.a_2.m;
                installations.b(false);
                return;
            case 8:
                RateController rateController = (RateController) this.target;
                RateLimiter rateLimiter = rateController.rateLimiter;
                boolean preferred = rateController.preferred;
                RateLimiter.Bucket primary = rateLimiter.primary;
                // Each bucket is updated under its own lock so threads locking it see its rate and
                // capacity change together, though the two buckets are not switched as one step.
                // For example, preferred true gives each bucket its preferredRate and
                // preferredCapacity.
                synchronized (primary) {
                    primary.rate = preferred ? primary.preferredRate : primary.defaultRate;
                    primary.capacity = preferred ? primary.preferredCapacity : primary.defaultCapacity;
                }
                RateLimiter.Bucket secondary = rateLimiter.secondary;
                synchronized (secondary) {
                    secondary.rate = preferred ? secondary.preferredRate : secondary.defaultRate;
                    secondary.capacity = preferred ? secondary.preferredCapacity : secondary.defaultCapacity;
                }
                return;
            case 9:
                Callback2 callback2 = (Callback2) this.target;
                // A null callback is skipped; otherwise success is reported with Unit.
                if (callback2 != null) {
                    callback2.onSuccess(Unit.INSTANCE);
                    return;
                }
                return;
            case 10:
                RealmQueryMonitor monitor = (RealmQueryMonitor) this.target;
                Handler handler = RealmQueryMonitor.HANDLER;
                Intrinsics.checkNotNullParameter(monitor, "this$0");
                // The Realm instance opened here is kept in realmHolder and is not closed in this
                // branch.
                io.realm.Realm realm = io.realm.Realm.getInstance(monitor.configuration);
                monitor.realmHolder.set(realm);
                // findAll runs the query at once; the results are passed the monitor and then
                // stored in a new AtomicReference that replaces the field's earlier holder.
                RealmResults results = ((org.gallarel.android.sdk.internal.database.a_2) monitor).j1.a(realm).findAll();
                results.i(monitor);
                monitor.resultsHolder = new AtomicReference<>(results);
                return;
            default:
                VideoFileRenderer.a((VideoFileRenderer) this.target);
                return;
        }
    }
}
