/*
 * Monarchy query factory bound to one timeline. It reads the timeline's p and q each time it
 * builds a query, so later changes to them are used.
 */
package app.timeline;

import com.zhuinden.monarchy.Monarchy;

import h60.q0_2;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

public final class TransactionQueryBuilder implements Monarchy.Query {
    public final org.gallarel.android.sdk.internal.session.room.timeline.b timeline;


    public TransactionQueryBuilder(org.gallarel.android.sdk.internal.session.room.timeline.b timeline) {
        this.timeline = timeline;
    }

    // Events of the room whose unsigned data carries the timeline's transaction id
    @Override
    public final RealmQuery createQuery(Realm realm) {
        org.gallarel.android.sdk.internal.session.room.timeline.b this_ = timeline;
        RealmQuery query = realm.where(q0_2.class);
        // The room id is compared case-sensitively, so ids that differ only in letter case do not
        // match.
        query.i("roomId", this_.p, Case.SENSITIVE);
        // Example: with q holding abc, the pattern text becomes {*"transaction_id":*"abc"*}.
        query.t("root.unsignedData", "{*\"transaction_id\":*\"" + this_.q + "\"*}");
        return query;
    }
}
