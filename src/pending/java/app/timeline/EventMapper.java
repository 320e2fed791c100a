package app.timeline;

import h60.q0_2;

import io.realm.RealmModel;

public final class EventMapper implements dt.d_2.k_2 {
    public final org.gallarel.android.sdk.internal.session.room.timeline.b timeline;

    public EventMapper(org.gallarel.android.sdk.internal.session.room.timeline.b timeline) {
        this.timeline = timeline;
    }

    @Override
    public final Object f(RealmModel realmObject) {
        // Same mapping as TimelineEventMapper kind 0. The timeline's mapper is read on every call
        // rather than stored here.
        org.gallarel.android.sdk.internal.session.room.timeline.b this_ = timeline;
        org.gallarel.android.sdk.internal.database.mapper.a_2 mapper = this_.o;
        return mapper.a((q0_2) realmObject, true);
    }
}
