/*
 * One class serves many unrelated callback interfaces. Each interface method casts owner to the
 * type that method expects and works on it. Where one method serves several callers, kind picks
 * the branch. The owner passed at construction must therefore match the method the callback will
 * be invoked through; any other type fails with ClassCastException at the cast.
 */
package app.session.provider;


import io.realm.RealmModel;
import android.database.Cursor;

import androidx.preference.Preference;

import extractor.RangeSeeker;
import extractor.StreamInfo;

import com.airbnb.epoxy.r0_2;
import com.airbnb.epoxy.s_2;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.exoplayer2.x_2;

import background.BackgroundWork;

import app.di.SummaryMapper;

import entities.TimelineRecord;

import im.vector.app.features.settings.VectorSettingsGeneralFragment;
import im.vector.app.features.settings.notifications.VectorSettingsNotificationPreferenceFragment;
import im.vector.app.features.spaces.explore.SpaceDirectoryController;

import io.realm.DynamicRealmObject;
import io.realm.e2_2;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import transport.TransportTarget;

import core.MathUtil;
import core.AppComponent;

import screencapture.ScreenCaptureHandler;

import model.SummaryEntity;

import migration.TrustMigration;

import observers.PlayerObserver;

import org.gallarel.android.sdk.api.session.crypto.crosssigning.KeyUsage;
import org.gallarel.android.sdk.internal.session.room.threads.local.DefaultThreadsLocalService;

import scheduling.ContextScheduler;

import storage.AudioRecorder;

import sync.SyncGuard;

import tasks.CompletionListener;
import tasks.PendingTask;
import com.google.android.gms.tasks.Task;
import tasks.TaskContinuation;

import playback.PlaybackInfo;

import database.RealmAccess;

import events.EventBus;

import app.epoxy.items.LoadingItemModelBase;
import app.epoxy.items.LoadingItem;

public final class MultiCallback implements RealmAccess.ResultMapper, EventBus.Listener, AudioRecorder.Transform, AppComponent.Event, RangeSeeker.TimestampConverter, SyncGuard.LockedTask, TaskContinuation, CompletionListener, ScreenCaptureHandler.TrackCallback, Preference.OnPreferenceClickListener, r0_2, e2_2.c_2 {
    /**
     * Read only by map, invoke and onPreferenceClick; every other method ignores it.
     */
    public final int kind;
    /**
     * Cast to a different type in each method, so only the methods matching the actual owner type
     * can succeed.
     */
    public final Object owner;

    public MultiCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Converts a time in microseconds to a sample index within the stream.
    @Override
    public long clampOffset(long j) {
        StreamInfo info = (StreamInfo) owner;
        // Multiplying before dividing keeps sub-second precision: j = 500000 at 44100 Hz gives
        // 22050, and with totalSamples = 1000 the clamp lowers that to 999.
        return MathUtil.constrain(j * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L);
    }

    @Override
    public void accept(Object object, Object object2) {
        ScreenCaptureHandler handler = (ScreenCaptureHandler) owner;
        String streamId = (String) object;
        ArrayList tracks = (ArrayList) object2;
        WritableMap map = Arguments.createMap();
        map.putString("streamId", streamId);
        // An empty list rejects the promise; otherwise only the first track goes into the resolved
        // map, and any further tracks are dropped.
        if (tracks.size() == 0) {
            handler.promise.reject(new RuntimeException("No ScreenTrackInfo found."));
        } else {
            map.putMap("track", (ReadableMap) tracks.get(0));
            handler.promise.resolve(map);
        }
    }

    @Override
    public Object apply(Object obj) {
        AudioRecorder recorder = (AudioRecorder) owner;
        Cursor cursor = (Cursor) obj;
        // Column 0 is read as the drop count and column 1 as the source, and each row is reported
        // as a separate drop event.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String source = cursor.getString(1);
            recorder.recordDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, source);
        }
        return null;
    }

    @Override
    public Object runLocked() {
        ContextScheduler scheduler = (ContextScheduler) owner;
        // Hands every context the store reports as active back to the work scheduler; returns null
        // because the locked task produces no value.
        for (TransportTarget target : scheduler.store.getActiveContexts()) {
            scheduler.workScheduler.schedule(target, 1);
        }
        return null;
    }

    /**
     * Completes the owner's result with null whether or not the task succeeded.
     */
    @Override
    public void onComplete(Task task) {
        ((BackgroundWork.Completion) owner).result.complete(null);
    }

    @Override
    public Object map(RealmModel obj) {
        // Kind 0 maps summary entities through SummaryMapper; every other kind treats the object
        // as a TimelineRecord and hands it to the owner's d with true.
        switch (kind) {
            case 0:
                return SummaryMapper.map((SummaryEntity) obj);
            default:
                return ((DefaultThreadsLocalService) owner).d.a((TimelineRecord) obj, true);
        }
    }

    @Override
    public void h(int i, s_2 model, Object object) {
        // Forwards to the controller's static handler, moving the position argument to last place.
        SpaceDirectoryController.onLoadingItemBound((SpaceDirectoryController) owner, (LoadingItem) model, (LoadingItemModelBase.Holder) object, i);
    }

    @Override
    public void invoke(Object object) {
        // Kind 4 passes the owner list to i, kind 3 passes the PlaybackInfo status and active flag
        // to f0, and every other kind treats the argument as a PlayerObserver.
        switch (kind) {
            case 4:
                ((x_2.c_2) object).i((List) owner);
                break;
            case 3:
                PlaybackInfo info = (PlaybackInfo) owner;
                ((x_2.c_2) object).f0(info.status, info.active);
                break;
            default:
                ((PlayerObserver) object).notifyChanged();
        }
    }

    // The user counts as verified once when both the master and the self-signing key are trusted.
    @Override
    public void j(DynamicRealmObject dynamicRealmObject) {
        RealmList<DynamicRealmObject> keys = dynamicRealmObject.getList("crossSigningKeys");
        DynamicRealmObject masterKey = null;
        // The first key whose usages include the master value wins; any later matches are ignored.
        // The self-signing search below works the same way.
        for (DynamicRealmObject key : keys) {
            if (key.Ac().contains(KeyUsage.MASTER.getValue())) {
                masterKey = key;
                break;
            }
        }
        DynamicRealmObject selfSigningKey = null;
        for (DynamicRealmObject key : keys) {
            if (key.Ac().contains(KeyUsage.SELF_SIGNING.getValue())) {
                selfSigningKey = key;
                break;
            }
        }
        // A missing key sends null to isVerified. Because && short-circuits, the self-signing
        // trust is not checked when the master check fails.
        dynamicRealmObject.setBoolean("wasUserVerifiedOnce",
                TrustMigration.isVerified(masterKey != null ? (DynamicRealmObject) masterKey.xc("trustLevelEntity") : null)
                && TrustMigration.isVerified(selfSigningKey != null ? (DynamicRealmObject) selfSigningKey.xc("trustLevelEntity") : null));
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Kind 11 routes to the general settings handler; every other kind routes to the
        // notification settings handler.
        return switch (kind) {
            case 11 -> VectorSettingsGeneralFragment.onPreferenceClicked((VectorSettingsGeneralFragment)owner, preference);
            default -> VectorSettingsNotificationPreferenceFragment.onPreferenceClicked((VectorSettingsNotificationPreferenceFragment)owner, preference);
        };
    }

    @Override
    public Object then(Task task) {
        PendingTask pending = (PendingTask) owner;
        // Copies the task outcome into the pending task: the result on success, the exception
        // otherwise.
        if (task.isSuccessful()) {
            pending.setResult(task.getResult());
        } else {
            Exception e = task.getException();
            // Throws NullPointerException if a failed task carries no exception, so setException
            // never receives null.
            Objects.requireNonNull(e);
            pending.setException(e);
        }
        return null;
    }
}
