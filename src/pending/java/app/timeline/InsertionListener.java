package app.timeline;

import gd.x_2;

import io.realm.e1_2;
import io.realm.f2_2;

import kotlinx.coroutines.JobSupport;

import org.gallarel.android.sdk.internal.session.room.timeline.LoadTimelineStrategy;
import org.gallarel.android.sdk.internal.session.room.timeline.TimelineChunk;

public final class InsertionListener implements e1_2 {
    public final LoadTimelineStrategy strategy;

    public InsertionListener(LoadTimelineStrategy strategy) {
        this.strategy = strategy;
    }

    // On insertions, rebuild the current chunk from the results
    @Override
    public final void a(Object data, ex.l_2 changeSet) {
        LoadTimelineStrategy loadStrategy = this.strategy;
        int[] insertions = changeSet.b();
        // Change sets with no insertions leave the current chunk in place.
        if (insertions.length != 0) {
            TimelineChunk chunk = loadStrategy.g;
            if (chunk != null) {
                chunk.c(true, true);
            }
            f2_2<h60.c_2> results = loadStrategy.f;
            // With no results, the current chunk becomes null.
            loadStrategy.g = results != null ? loadStrategy.b(results) : null;
            // Runs only after g has been replaced, so the job is signalled with the new chunk
            // already stored.
            JobSupport job = loadStrategy.e;
            if (job != null) {
                job.a0(kotlin.Unit.INSTANCE);
            }
            TimelineChunk latestChunk = loadStrategy.g;
            // With no chunk, null is passed here instead of a Boolean.
            if (x_2.P1(latestChunk != null ? Boolean.valueOf(latestChunk.i()) : null)) {
                loadStrategy.d.o.invoke();
            }
        }
    }
}
