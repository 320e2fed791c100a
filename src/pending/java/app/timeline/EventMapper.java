/*
 * Monarchy mapper that turns each Realm row into a result by handing it, with true, to the mapper
 * object held by the bound timeline.
 */
package app.timeline;

import com.zhuinden.monarchy.Monarchy;

import h60.q0_2;

import io.realm.RealmModel;

public final class EventMapper implements Monarchy.Mapper {
    public final org.gallarel.android.sdk.internal.session.room.timeline.b timeline;

    public EventMapper(org.gallarel.android.sdk.internal.session.room.timeline.b timeline) {
        this.timeline = timeline;
    }

    @Override
    public final Object map(RealmModel realmObject) {
        org.gallarel.android.sdk.internal.session.room.timeline.b this_ = timeline;
        org.gallarel.android.sdk.internal.database.mapper.a_2 mapper = this_.o;
        // Every row passed in must be a q0_2; any other type throws ClassCastException.
        return mapper.a((q0_2) realmObject, true);
    }
}
