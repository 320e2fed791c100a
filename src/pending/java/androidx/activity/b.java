/*
 * Runs one of several deferred actions, picked by an integer kind, against a single captured
 * target object that is cast to the type that action needs. The constructor stores both values,
 * and run dispatches on the kind, so each instance does exactly one action each time it runs. Most
 * branches forward to one method of the target, while the lock-guarded reset and the start-time
 * metric carry their own logic.
 */
package androidx.activity;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.r1_2;

import com.google.android.exoplayer2.drm.DefaultDrmSession;
import com.google.android.exoplayer2.source.m_2;
import com.google.android.exoplayer2.source.q_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.provider.FirebasePerfProvider;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.i;
import com.swmansion.gesturehandler.GestureHandler;

import timing.PerfTimer;
import tracking.ChangeTracker;
import ui.Screen;
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationRequest;

import im.vector.app.features.call.audio.API21AudioDeviceDetector;
import im.vector.app.features.crypto.verification.IncomingVerificationRequestHandler;
import im.vector.app.features.popup.PopupAlertManager;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.gallarel.android.sdk.internal.session.DefaultSession;

public final class b implements Runnable {
  /**
   * Selects the branch in run; a value with no case of its own, including 1 and any negative
   * number, reaches the default branch.
   */
  public final int kind;
  /**
   * Cast inside run to the type the chosen branch expects, so a kind paired with a target of
   * another type fails with a ClassCastException.
   */
  public final Object target;

  public b(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Object target = this.target;
    // The kind selects which deferred action runs on the captured target.
    switch (kind) {
      case 0:
        ((ComponentActivity) target).invalidateMenu();
        return;
      case 2:
        androidx.profileinstaller.b.b((Context) target, Runnable::run, androidx.profileinstaller.b.a, false);
        return;
      case 3:
        { ChangeTracker tracker = (ChangeTracker) target;
          // The tracker lock is taken before the state lock, and the state is only changed while
          // both are held.
          synchronized (tracker) {
            tracker.active = false;
            ChangeTracker.State state = tracker.state;
            synchronized (state) {
              // Clears every flag and marks the state dirty in the same locked block, so no other
              // holder of the state lock sees one change without the other.
              Arrays.fill(state.flags, false);
              state.dirty = true;
            }
          }
          return;
        }
      case 4:
        ((DefaultDrmSession) target).b(null);
        return;
      case 5:
        { m_2 period = (m_2) target;
          // When M1 is set, the callback is skipped and nothing else happens.
          if (!period.M1) {
            q_2.a_2 callback = period.r1;
            callback.f(period);
          }

          return;
        }
      case 6:
        { com.google.android.exoplayer2.ui.f_2 playerView = (com.google.android.exoplayer2.ui.f_2) target;
          playerView.o();
          return;
        }
      case 7:
        ((Screen) target).refresh();
        return;
      case 8:
        { AppStartTrace trace = (AppStartTrace) target;
          PerfTimer startTime;
          if (Build.VERSION.SDK_INT >= 24) {
            // Shift the process start from elapsed realtime onto the wall clock.
            long startElapsedMillis = android.os.Process.getStartElapsedRealtime();
            long startElapsedMicros = TimeUnit.MILLISECONDS.toMicros(startElapsedMillis);
            long nowWallMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
            long nowElapsedNanos = SystemClock.elapsedRealtimeNanos();
            // Start wall time = start elapsed − now elapsed + now wall; for example 1,000,000 −
            // 5,000,000 + 9,000,000 gives 5,000,000 µs.
            startTime = new PerfTimer(startElapsedMicros - TimeUnit.NANOSECONDS.toMicros(nowElapsedNanos) + nowWallMicros, startElapsedMicros);
          } else {
            // Below API 24 this is the same start that the class-load metric uses, so both
            // durations then share one origin.
            startTime = FirebasePerfProvider.getAppStartTime();
          }

          PerfTimer endTime = trace.l1;
          i.b ttidMetric = i.Q();
          ttidMetric.v("_experiment_app_start_ttid");
          ttidMetric.s(startTime.wallMicros);
          // Duration counts from the process start to l1; for example an end of 3,500,000 µs and a
          // start of 1,000,000 µs gives 2,500,000 µs.
          ttidMetric.u(endTime.elapsedMicros - startTime.elapsedMicros);
          i.b classLoadMetric = i.Q();
          classLoadMetric.v("_experiment_classLoadTime");
          classLoadMetric.s(FirebasePerfProvider.getAppStartTime().wallMicros);
          PerfTimer appStart = FirebasePerfProvider.getAppStartTime();
          classLoadMetric.u(endTime.elapsedMicros - appStart.elapsedMicros);
          ttidMetric.q();
          i.z(ttidMetric.L, classLoadMetric.n());
          com.google.firebase.perf.v1.h_2 perfSession = trace.m1.a();
          ttidMetric.q();
          i.C(ttidMetric.L, perfSession);
          // The class-load metric and the session are attached to the ttid builder first, so the
          // single message sent here carries all three.
          trace.L.c(ttidMetric.n(), ApplicationProcessState.FOREGROUND_BACKGROUND);
          return;
        }
      case 9:
        ((GestureHandler) target).d();
        return;
      case 10:
        { View view = (EditText) target;
          // Posting puts the new runnable on the view's queue, so it runs on a later pass rather
          // than inside this call.
          view.post(new r1_2(view, 6));
          return;
        }
      case 11:
        API21AudioDeviceDetector.updateDevices((API21AudioDeviceDetector) target);
        return;
      case 12:
        IncomingVerificationRequestHandler.handleRequest((VerificationRequest) target);
        return;
      case 13:
        PopupAlertManager.showNextAlert((PopupAlertManager) target);
        return;
      default:
        // Reached by every kind not matched above, not only by one kind.
        DefaultSession.d0((DefaultSession) target);
        return;
    }
  }
}
