/*
 * One class implements many single-method callback interfaces, so one instance can be handed to
 * camera, player, Realm, Firebase and report code alike. The final kind field is fixed at
 * construction and read only by apply, transformRealmObject, j, fromBundle and
 * getRegistrarComponents, each switching on it independently; every other method ignores it. The
 * same number therefore selects unrelated branches: kind 0 yields null from apply but maps
 * RecordEntity objects in transformRealmObject.
 */
package app.bridge;


import io.realm.RealmModel;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.Surface;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.e2_2;

import ads.AdPlaybackState;
import app.util.AppUtils;
import camera.SurfaceReleaser;
import components.ComponentContainer;
import components.ComponentFactory;
import components.RegistrarProcessor;
import domain.RecordItem;
import encoding.DataEncoder;
import org.gallarel.android.sdk.internal.database.model.EventEntity;
import entities.SummaryEntity;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import formats.ContainerExtractor;
import functional.Function;
import holder.ValueHolder;
import listeners.FailureListener;
import listeners.ResultListener;
import logging.Logger;
import mappers.SummaryMapper;
import playerutil.Consumer;
import playerutil.FlagSet;
import playerutil.ListenerSet;
import realmdata.RealmData;
import records.RecordEntity;
import reportjson.ReportJsonTransform;
import reportmodel.Report;
import support.Preconditions;
import tasks.Continuation;
import tasks.OnFailureListener;
import tasks.Task;
import transforms.Transform;
import versioninfo.LibraryVersion;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DispatchAdapter implements Function, Preview.SurfaceProvider, e2_2.c_2, ResultListener, Transform.Mapper,
        Bundleable.Creator, ListenerSet.Event, ListenerSet.IterationFinishedEvent, Consumer, ExtractorsFactory,
        MediaCodecUtil.ScoreProvider, LibraryVersion.Extractor, ComponentFactory, ReportJsonTransform.ObjectParser,
        FailureListener, Continuation, OnFailureListener, RegistrarProcessor, RealmData.Mapper {
    
    /**
     * Values outside a method's listed cases fall to that switch's default branch, and a kind
     * paired with the wrong parameter type fails with ClassCastException.
     */
    public final int kind;

    public DispatchAdapter(int i) {
        kind = i;
    }

    @Override
    public void onFcmTokenError(Exception e) {
        // Only logs the failure; nothing is rethrown or retried.
        Logger.ROOT.e(e, "## ensureFcmTokenIsRetrieved() : failed");
    }

    @Override
    public Object apply(Object param) {
        // Kind 0 discards the input, kind 2 unwraps a ValueHolder, and any other kind serializes a
        // Report to JSON bytes.
        return switch(kind) { 
            case 0 -> null;
            case 2 -> ((ValueHolder) param).getValue();
            default -> {
                Report m = (Report) param;
                
                DataEncoder serializer = ReportJsonTransform.ENCODER;
                
                StringWriter writer = new StringWriter();
                
                // An IOException from the encoder is swallowed, so the result holds only what was
                // written before the failure.
                try {
                    serializer.encode(writer, m);
                } catch (IOException e) {
                    // no-op
                }
                
                yield writer.toString().getBytes(Charset.forName("UTF-8"));
            }
        };
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        // A SurfaceTexture with texture name 0 is detached from the GL context straight away, and
        // its buffer is sized to the requested resolution before the Surface wrapping it is
        // created.
        final SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.a.getWidth(), request.a.getHeight());
        surfaceTexture.detachFromGLContext();
        final Surface surface = new Surface(surfaceTexture);
        // SurfaceReleaser receives both objects as the completion callback, which runs on the
        // executor from Preconditions.executor().
        request.provideSurface(surface, Preconditions.executor(), new SurfaceReleaser(surfaceTexture, surface));
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The URI and map are ignored, and a new single-extractor array is built on every call.
        return createDefaultExtractors();
    }

    @Override
    public Object transformRealmObject(RealmModel obj) {
        // Kind 0 copies a RecordEntity's three fields into a RecordItem, kind 1 goes through
        // SummaryMapper, and any other kind converts an EventEntity with
        // AppUtils.toRoomEventModel.
        return switch(kind) { 
            case 0 -> {
                RecordEntity it = (RecordEntity) obj;
                
                yield new RecordItem(it.getFirstField(), it.getSecondField(), it.getThirdField());
            }
            case 1 -> {
                SummaryEntity it = (SummaryEntity) obj;
                
                yield SummaryMapper.map(it);
            }
            default -> {
                EventEntity it = (EventEntity) obj;
                
                yield AppUtils.toRoomEventModel(it);
            }
        };
    }

    @Override
    public int getScore(Object codecInfo) {
        // Codec names beginning with OMX.google score 1 and all others 0, so they rank above every
        // other codec when sorted by score.
        return ((MediaCodecInfo) codecInfo).name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public void j(DynamicRealmObject obj) {
        // Each kind rewrites one field of the given object: kinds 21, 22 and 23 write fixed
        // values, and the default writes a new RealmList into directParentNames.
        switch (kind) { 
            // The long is narrowed to int before the sign test: a breadcrumbsIndex of 5 gives true
            // and -1 gives false, while 2147483648 wraps to -2147483648 and also gives false.
            case 3 -> obj.setBoolean("hasBreadcrumbsIndex", (int) obj.getLong("breadcrumbsIndex") >= 0);
            case 21 -> obj.Mc(0L, "lastReceivedMessageTs");
            case 22 -> obj.setBoolean("globalEnableKeyGossiping", true);
            case 23 -> obj.setBoolean("hasFailedSending", false);
            default -> obj.Lc(new RealmList<>(""), "directParentNames");
        };
    }

    @Override
    public String getTargetSdkVersion(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        // Without ApplicationInfo the version falls back to an empty string rather than null.
        if (appInfo != null) {
            return String.valueOf(appInfo.targetSdkVersion);
        }
        return "";
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Kind 8 restores a PlaybackException; any other kind rebuilds an AdPlaybackState from the
        // keys numbered 1 to 4.
        return switch (kind) { 
            case 8 -> new PlaybackException(bundle);
            default -> {
                ArrayList<Bundle> adBundleList = bundle.getParcelableArrayList(AdPlaybackState.keyForField(1));
                AdPlaybackState.AdGroup[] adGroups;
                // A missing ad-group list yields an empty array; otherwise each nested bundle is
                // decoded by AdGroup.CREATOR in order, so array index i matches list index i.
                if (adBundleList == null) {
                    adGroups = new AdPlaybackState.AdGroup[0];
                } else {
                    adGroups = new AdPlaybackState.AdGroup[adBundleList.size()];
                    for (int i = 0; i < adBundleList.size(); i++) {
                        adGroups[i] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.CREATOR.fromBundle(adBundleList.get(i));
                    }
                }
                
                long adResumePositionUs = bundle.getLong(AdPlaybackState.keyForField(2), 0);
                // Missing keys default to a resume position of 0 and a content duration of
                // Long.MIN_VALUE + 1, and getInt yields 0 when key 4 is absent.
                long contentDurationUs = bundle.getLong(AdPlaybackState.keyForField(3), -9223372036854775807L);
                int adGroupTimesUsLength = bundle.getInt(AdPlaybackState.keyForField(4));
                
                yield new AdPlaybackState(null, adGroups, adResumePositionUs, contentDurationUs, adGroupTimesUsLength);
            }
        };
    }

    @Override
    public Object getStatusCode(Task status) {
        // Returns 403 for every task, boxed as an Integer; the task is never inspected.
        return 403;
    }

    public Extractor[] createDefaultExtractors() {
        return new Extractor[] { new ContainerExtractor() };
    }

    @Override
    public void accept(Object param) {
        ((com.google.android.exoplayer2.drm.c_2.a_2) param).c();
    }

    @Override
    public List getComponents(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public void ignoreError(Exception e) {
        // no-op
    }

    @Override
    public Object getRegistrarComponents(ComponentContainer componentCache) {
        // Kind 0 asks TransportRegistrar for its components from the container; any other kind
        // asks FirebaseMessagingRegistrar.
        return switch (kind) { 
            case 0 -> TransportRegistrar.a(componentCache);
            default -> FirebaseMessagingRegistrar.a(componentCache);
        };
    }

    @Override
    public Object parseJson(JsonReader reader) {
        return ReportJsonTransform.parseReport(reader);
    }

    @Override
    public void invoke(Object param) {
        ((com.google.android.exoplayer2.x_2.c_2) param).r();
    }

    @Override
    public void onIterationFinished(Object param, FlagSet flags) {
        // nothing to do once all listeners were notified
    }
}
