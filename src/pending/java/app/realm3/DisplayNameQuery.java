package app.realm3;

import entities.UserEntity;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class DisplayNameQuery
implements dt.d_2.l_2 {
    @Override
    public final RealmQuery a(Realm realm) {
        RealmQuery realmQuery = realm.where(UserEntity.class);
        realmQuery.p("userId");
        realmQuery.z("displayName");
        return realmQuery;
    }
}
