/*
 * Realm query for a room's state events whose type is in a caller-given set and whose state key
 * matches a caller-given QueryStringValue. Monarchy supplies the Realm, and StateEventDataSource
 * builds the query.
 */
package app.roomstate;

import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Set;

import com.zhuinden.monarchy.Monarchy;

import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource;

import org.gallarel.android.sdk.api.query.QueryStringValue;

public final class StateEventsQuery implements Monarchy.Query {
    public final StateEventDataSource dataSource;
    public final Set eventTypes;
    public final String roomId;
    public final QueryStringValue stateKey;

    /**
     * Keeps the set reference as given, so changes the caller makes to it before createQuery runs
     * reach the query.
     */
    public StateEventsQuery(StateEventDataSource stateEventDataSource, String roomId, Set eventTypes, QueryStringValue queryValue) {
        this.dataSource = stateEventDataSource;
        this.roomId = roomId;
        this.eventTypes = eventTypes;
        this.stateKey = queryValue;
    }

    @Override
    public final RealmQuery createQuery(Realm realm) {
        StateEventDataSource stateEventDataSource = this.dataSource;
        String roomId = this.roomId;
        Set eventTypes = this.eventTypes;
        QueryStringValue queryValue = this.stateKey;
        // Each null check throws, naming the captured value, before any query is built; an empty
        // set still passes.
        Intrinsics.checkNotNullParameter(stateEventDataSource, "this$0");
        Intrinsics.checkNotNullParameter(roomId, "$roomId");
        Intrinsics.checkNotNullParameter(eventTypes, "$eventTypes");
        Intrinsics.checkNotNullParameter(queryValue, "$stateKey");
        Intrinsics.checkNotNullExpressionValue(realm, "realm");
        return stateEventDataSource.buildStateEventQuery(realm, roomId, eventTypes, queryValue);
    }
}
