package app.session.factories;

import io.realm.RealmQuery;
import io.realm.Realm;

import app.features.FeatureFlags;

public final class RealmQueryFactory implements dt.d_2.l_2 {
    @Override
    public final RealmQuery a(Realm realm) {
        // Builds a query on the given realm, passing null as the second argument.
        return FeatureFlags.createQuery(realm, null);
    }
}
