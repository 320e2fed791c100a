/*
 * Realm query for one room's state events of a single type whose state key matches
 * QueryStringValue.IsEmpty. Monarchy calls createQuery with a Realm, and the work is handed to
 * StateEventDataSource.buildStateEventQuery.
 */
package app.roomstate;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;
import io.realm.RealmQuery;

import com.zhuinden.monarchy.Monarchy;

import org.gallarel.android.sdk.api.query.QueryStringValue;
import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource;


public final class StateEventQuery implements Monarchy.Query {
    public final StateEventDataSource dataSource;
    public final String eventType;
    public final String roomId;
    public final QueryStringValue stateKey;

    public StateEventQuery(StateEventDataSource stateEventDataSource, String roomId, String eventType) {
        this.dataSource = stateEventDataSource;
        this.roomId = roomId;
        this.eventType = eventType;
        // The state-key filter is fixed here; StateEventsQuery is the variant that takes the
        // filter from its caller.
        this.stateKey = QueryStringValue.IsEmpty.INSTANCE;
    }

    @Override
    public final RealmQuery createQuery(Realm realm) {
        StateEventDataSource stateEventDataSource = this.dataSource;
        String roomId = this.roomId;
        String eventType = this.eventType;
        QueryStringValue queryValue = this.stateKey;
        // Fails fast if any captured value or the passed Realm is null, before the data source is
        // touched.
        Intrinsics.checkNotNullParameter(stateEventDataSource, "this$0");
        Intrinsics.checkNotNullParameter(roomId, "$roomId");
        Intrinsics.checkNotNullParameter(eventType, "$eventType");
        Intrinsics.checkNotNullParameter(queryValue, "$stateKey");
        Intrinsics.checkNotNullExpressionValue(realm, "realm");
        // Wraps the single type in an immutable one-element set, so the same multi-type builder
        // serves both query classes.
        return stateEventDataSource.buildStateEventQuery(realm, roomId, Collections.singleton(eventType), queryValue);
    }
}
