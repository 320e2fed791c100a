/*
 * Watches an ordered Realm result set for a LoadTimelineStrategy and acts only on insertions. It
 * first calls c(true, true) on the previous chunk. It then builds a replacement chunk from the
 * strategy's stored results and completes the strategy's deferred. It invokes the strategy's
 * callback when the new chunk's i() returns true.
 */
package app.timeline;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import kotlinx.coroutines.CompletableDeferred;

import org.gallarel.android.sdk.internal.session.room.timeline.LoadTimelineStrategy;
import org.gallarel.android.sdk.internal.session.room.timeline.TimelineChunk;

public final class InsertionListener implements OrderedRealmCollectionChangeListener<Object> {
    public final LoadTimelineStrategy strategy;

    public InsertionListener(LoadTimelineStrategy strategy) {
        this.strategy = strategy;
    }

    // On insertions, rebuild the current chunk from the results
    @Override
    public final void onChange(Object data, OrderedCollectionChangeSet changeSet) {
        LoadTimelineStrategy loadStrategy = this.strategy;
        int[] insertions = changeSet.getInsertions();
        // Changes made only of deletions or modifications give an empty insertions array and are
        // ignored.
        if (insertions.length != 0) {
            TimelineChunk chunk = loadStrategy.g;
            if (chunk != null) {
                chunk.c(true, true);
            }
            RealmResults<h60.c_2> results = loadStrategy.f;
            // With no stored results the chunk becomes null, so the check below is skipped.
            loadStrategy.g = results != null ? loadStrategy.b(results) : null;
            CompletableDeferred job = loadStrategy.e;
            if (job != null) {
                job.complete(kotlin.Unit.INSTANCE);
            }
            TimelineChunk latestChunk = loadStrategy.g;
            // Boolean.TRUE.equals treats a null chunk like a false result, so no null check is
            // needed.
            if (Boolean.TRUE.equals(latestChunk != null ? Boolean.valueOf(latestChunk.i()) : null)) {
                loadStrategy.d.o.invoke();
            }
        }
    }
}
