/*
 * Builds a Realm query over UserEntity rows whose userId is not empty, sorted by displayName, for
 * Monarchy to run when it asks for the query.
 */
package app.realm3;

import org.gallarel.android.sdk.internal.database.model.UserEntity;

import com.zhuinden.monarchy.Monarchy;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class DisplayNameQuery
implements Monarchy.Query {
    @Override
    public final RealmQuery createQuery(Realm realm) {
        RealmQuery realmQuery = realm.where(UserEntity.class);
        realmQuery.isNotEmpty("userId");
        realmQuery.sort("displayName");
        return realmQuery;
    }
}
