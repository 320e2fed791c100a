/*
 * Watches an ordered Realm collection and, when a change set reports deleted rows, calls the p
 * callback held on the loading strategy's d field.
 */
package app.timeline;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;

import org.gallarel.android.sdk.internal.session.room.timeline.LoadTimelineStrategy;

public final class DeletionListener implements OrderedRealmCollectionChangeListener<Object> {
    public final LoadTimelineStrategy strategy;

    public DeletionListener(LoadTimelineStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public final void onChange(Object data, OrderedCollectionChangeSet changeSet) {
        LoadTimelineStrategy loadStrategy = this.strategy;
        int[] deletions = changeSet.getDeletions();
        // Only deletions fire the callback, and the deleted indices are not passed on.
        if (deletions.length != 0) {
            // d and p are looked up at the time of each change, not captured when the listener is
            // built.
            loadStrategy.d.p.invoke();
        }
    }
}
