/*
 * Wraps a room id as a Monarchy query: each createQuery call passes the given Realm and the stored
 * id to RoomQueries.roomIdQuery and returns the resulting RealmQuery.
 */
package roomfactory;

import com.zhuinden.monarchy.Monarchy;

import io.realm.RealmQuery;
import io.realm.Realm;

import roomqueries.RoomQueries;

public final class RoomIdQuery implements Monarchy.Query {
    public final String roomId;

    public RoomIdQuery(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public final RealmQuery createQuery(Realm realm) {
        String roomId = this.roomId;
        return RoomQueries.roomIdQuery(realm, roomId);
    }
}
