/*
 * Monarchy query that leaves building the Realm query to FeatureFlags.createQuery, passing the
 * given Realm and null as the second argument.
 */
package app.session.factories;

import com.zhuinden.monarchy.Monarchy;

import io.realm.RealmQuery;
import io.realm.Realm;

import app.features.FeatureFlags;

public final class RealmQueryFactory implements Monarchy.Query {
    @Override
    public final RealmQuery createQuery(Realm realm) {
        return FeatureFlags.createQuery(realm, null);
    }
}
