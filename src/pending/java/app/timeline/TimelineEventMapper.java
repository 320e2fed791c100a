/*
 * Monarchy mapper whose kind picks the conversion. With kind 0, owner is cast to a timeline and a
 * q0_2 row goes through that timeline's mapper with true. Any other kind casts owner to an
 * EntityMapper and maps an s0_2 row. Owner and kind must agree, or the cast throws
 * ClassCastException.
 */
package app.timeline;

import com.zhuinden.monarchy.Monarchy;

import app.di.EntityMapper;

import h60.q0_2;
import h60.s0_2;

import io.realm.RealmModel;

public final class TimelineEventMapper implements Monarchy.Mapper {

    public final int kind;
    public final Object owner;

    public TimelineEventMapper(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object map(RealmModel realmObject) {
        switch (kind) {
            case 0: {
                org.gallarel.android.sdk.internal.session.room.timeline.b timelineRef = (org.gallarel.android.sdk.internal.session.room.timeline.b) owner;
                org.gallarel.android.sdk.internal.database.mapper.a_2 mapper = timelineRef.o;
                return mapper.a((q0_2) realmObject, true);
            }

            default:
                return ((EntityMapper) owner).map((s0_2) realmObject);
        }
    }
}
