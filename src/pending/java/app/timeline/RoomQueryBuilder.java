/*
 * Monarchy query factory that builds each RealmQuery through vb.f_2.K1 from the Realm and the
 * timeline's p and q. These are read on every call, so later changes to them are seen.
 */
package app.timeline;

import com.zhuinden.monarchy.Monarchy;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class RoomQueryBuilder implements Monarchy.Query {
    public final org.gallarel.android.sdk.internal.session.room.timeline.b timeline;

    public RoomQueryBuilder(org.gallarel.android.sdk.internal.session.room.timeline.b timeline) {
        this.timeline = timeline;
    }

    @Override
    public final RealmQuery createQuery(Realm realm) {
        org.gallarel.android.sdk.internal.session.room.timeline.b this_ = timeline;
        return vb.f_2.K1(realm, this_.p, this_.q);
    }
}
