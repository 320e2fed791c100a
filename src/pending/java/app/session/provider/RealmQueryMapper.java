/*
 * Builds a Realm query for Monarchy from an owner object. The kind chosen at construction decides
 * which owner type is expected and which query helper runs.
 */
package app.session.provider;

import com.zhuinden.monarchy.Monarchy;

import io.realm.Realm;
import io.realm.RealmQuery;

import org.gallarel.android.sdk.internal.database.helper.ThreadSummaryHelperKt;
import org.gallarel.android.sdk.internal.session.room.threads.local.DefaultThreadsLocalService;

import queries.ThreadQueries;

public final class RealmQueryMapper implements Monarchy.Query {
    public final int kind;
    public final Object owner;

    public RealmQueryMapper(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final RealmQuery createQuery(Realm realm) {
        // Kind 0 expects a Session and queries by its roomId. Every other kind expects a
        // DefaultThreadsLocalService and passes its field a to ThreadQueries.queryByRoom.
        switch (kind) {
            case 0:
                return ThreadSummaryHelperKt.g(realm, ((Session) owner).roomId);
            default:
                return ThreadQueries.queryByRoom(realm, ((DefaultThreadsLocalService) owner).a);
        }
    }
}
