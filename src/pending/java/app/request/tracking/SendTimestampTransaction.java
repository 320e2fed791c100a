/*
 * Realm transaction block that reports a message send to the analytics tracker, tagged with the
 * room's bridge. It looks up the first BridgeEventEntity for the room and reports only when that
 * bridge is neither null nor "beeper"; a failed lookup or report is logged through Timber, not
 * rethrown.
 */
package app.request.tracking;

import app.analytics.AnalyticsCallbacks;

import org.gallarel.android.sdk.internal.database.model.BridgeEventEntity;

import com.zhuinden.monarchy.Monarchy;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

public final class SendTimestampTransaction implements Monarchy.RealmBlock {
    public SendTimestampTransaction(String roomId, long sendTimestamp, EventStore owner) {
        this.roomId = roomId;
        this.sendTimestamp = sendTimestamp;
        this.owner = owner;
    }

    @Override
    public final void doWithRealm(Realm realm) {
        final String roomId = this.roomId;
        final long timestamp = this.sendTimestamp;
        final String senderId = this.owner.senderId;
        try {
            RealmQuery query = realm.where(BridgeEventEntity.class);
            // Exact, case-sensitive match on roomId; findFirst returns null when no row matches.
            query.equalTo("roomId", roomId, Case.SENSITIVE);
            final BridgeEventEntity entity = (BridgeEventEntity) query.findFirst();
            // A missing entity yields null, which the list contains, so both no row and a null
            // bridge skip reporting; inside this branch entity is never null.
            if (!java.util.Arrays.asList(new String[]{null, "beeper"}).contains(entity != null ? entity.getBridge() : null)) {
                AnalyticsCallbacks.Tracker tracker = AnalyticsCallbacks.analyticsTracker;
                if (tracker != null) {
                    String bridge = entity.getBridge();
                    tracker.trackClientSendMessage(senderId, roomId, bridge, timestamp);
                }
            }
        } catch (Exception e) {
            timber.log.Timber.e("Failed to track send timestamp " + timestamp + " for room " + roomId, e);
        }
    }

    public final String roomId;
    public final long sendTimestamp;
    public final EventStore owner;
}
