package roomfactory;

import io.realm.RealmQuery;
import io.realm.Realm;

import roomqueries.RoomQueries;

/**
 * Holds one room id and builds the query for it against whichever realm each call passes in.
 */
public final class RoomIdQuery implements dt.d_2.l_2 {
    public final String roomId;

    public RoomIdQuery(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public final RealmQuery a(Realm realm) {
        String roomId = this.roomId;
        return RoomQueries.roomIdQuery(realm, roomId);
    }
}
