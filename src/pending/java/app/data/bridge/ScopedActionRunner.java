/*
 * Runs one of several small closures, chosen by kind, over the two captured values primary and
 * secondary, whose types depend on the branch. As a Realm transaction, kind 7 writes three values
 * from secondary onto the entity for a ThreePid, and other kinds mark an event that failed
 * decryption; apply hands primary and secondary to the database's P whatever the kind; invoke
 * calls listener methods; h forwards epoxy loading-item binds. Each branch casts primary and
 * secondary itself, so values of the wrong types fail only when that branch runs.
 */
package app.data.bridge;


import timber.log.Timber;
import io.realm.RealmModel;
import com.airbnb.epoxy.r0_2;
import com.google.android.exoplayer2.x_2;

import im.vector.app.features.home.room.detail.timeline.TimelineEventController;
import im.vector.app.features.home.room.detail.timeline.helper.TimelineControllerInterceptorHelper;

import io.realm.Realm;

import app.epoxy.items.LoadingItem;
import app.epoxy.items.LoadingItemModelBase;

import org.gallarel.android.sdk.api.session.events.model.Event;
import org.gallarel.android.sdk.api.session.identity.ThreePid;
import org.gallarel.android.sdk.api.session.room.timeline.Timeline;

import wg.d0_2;

public final class ScopedActionRunner implements s.a_2, li.l_2.a_2, r0_2, Realm.Transaction {
    // Selects which of the bundled behaviours this instance performs.
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ScopedActionRunner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final void execute(Realm realm) {
        switch (this.kind) {
            case 7:
                ThreePid threePid = (ThreePid) this.primary;
                l70.b identityPendingBinding = (l70.b) this.secondary;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(threePid, "$threePid");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(identityPendingBinding, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(realm, "realm");
                // The entity for this ThreePid is reused when found; only otherwise is a new one
                // made with q0 using the key from m70.b.a_2.a, so repeated runs update one record
                // instead of adding another.
                m70.b entity = od.s_2.D(realm, threePid);
                if (entity == null) {
                    RealmModel createdEntity = realm.q0(m70.b.class, m70.b.a_2.a(threePid));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createdEntity, "this.createObject(T::class.java, primaryKeyValue)");
                    entity = (m70.b) createdEntity;
                }
                // The three values from secondary overwrite the entity's fields whether it was
                // found or new.
                entity.O(identityPendingBinding.a);
                entity.S(identityPendingBinding.b_4);
                entity.O0(identityPendingBinding.c);
                return;
            default:
                Event event = (Event) this.primary;
                Throwable th = (Throwable) this.secondary;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "$event");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "$t");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(realm, "it");
                String str = event.b_4;
                // A null event id is looked up as the empty string; when no entity matches,
                // nothing is marked, logged or reported.
                h60.i eventEntity = (h60.i) vb.e_2.v0(realm, str == null ? "" : str).l();
                if (eventEntity != null) {
                    // An entity whose hb is already set keeps its existing values; the
                    // UNABLE_TO_DECRYPT marker and message are only written when hb is null.
                    if (eventEntity.hb() == null) {
                        eventEntity.yc("UNABLE_TO_DECRYPT");
                        eventEntity.zc("Unexpected throwable: " + th);
                    }
                    // Logging and reporting happen for every matched entity, even when its fields
                    // were left as they were; reporting is skipped while t9.b.c is null.
                    Timber.e(th, "unexpected throwable during decryption");
                    t9.b.d_2 reporter = t9.b.c;
                    if (reporter != null) {
                        reporter.d(th);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Independent of kind: primary must be the String and secondary the Object[] handed to P,
        // and the result is always null.
        String str = (String) this.primary;
        ((androidx.sqlite.db.SupportSQLiteDatabase) obj).P(str, (Object[]) this.secondary);
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 1 passes state.h and the captured info to b0; kind 3 calls A before p; kind 2 and
        // the default each call a single method.
        switch (this.kind) {
            case 1:
                d0_2 state = (d0_2) this.primary;
                ii.i info = (ii.i) this.secondary;
                x_2.c_2 listener = (x_2.c_2) obj;
                int unusedValue = com.google.android.exoplayer2.k_2.m0;
                listener.b0(state.h, info);
                return;
            case 2:
                xg.b secondListener = (xg.b) obj;
                secondListener.i0();
                return;
            case 3:
                xg.b thirdListener = (xg.b) obj;
                thirdListener.A();
                thirdListener.p();
                return;
            default:
                xg.b fallbackListener = (xg.b) obj;
                fallbackListener.e0();
                return;
        }
    }

    @Override
    public final void h(int position, com.airbnb.epoxy.s_2 model, Object obj) {
        // Kind 5 forwards the bound loading item to the controller itself; every other kind
        // forwards to the interceptor helper with a controller callback, both passing the same
        // direction and position.
        switch (this.kind) {
            case 5:
                TimelineEventController.onLoadingItemBound((TimelineEventController) this.primary, (Timeline.Direction) this.secondary, (LoadingItem) model, (LoadingItemModelBase.LoadingItemHolder) obj, position);
                return;
            default:
                TimelineControllerInterceptorHelper.onLoadingItemBound((TimelineEventController.Callback) this.primary, (Timeline.Direction) this.secondary, (LoadingItem) model, (LoadingItemModelBase.LoadingItemHolder) obj, position);
                return;
        }
    }
}
