package app.timeline;

import gd.x_2;

import io.realm.d2_2;
import io.realm.internal.OsObject;
import io.realm.RealmModel;

import kotlinx.coroutines.JobSupport;

import org.gallarel.android.sdk.internal.session.room.timeline.TimelineChunk;

public final class ChunkChangeListener implements d2_2 {
    public final TimelineChunk chunk;

    public ChunkChangeListener(TimelineChunk chunk) {
        this.chunk = chunk;
    }

    // Relinks neighbouring chunks when the stored chunk's fields change
    @Override
    public final void a(RealmModel realmModel, OsObject.c_2 changeSet) {
        TimelineChunk owner = this.chunk;
        // A null change set skips all of the updates below.
        if ((changeSet != null && ! x_2.P1(changeSet.b))) {
            pb0.a_2.b logger = pb0.a_2.a;
            String chunkId = owner.v;
            String[] names = changeSet.a;
            String nullValue = null;
            logger.v(android.support.v4.media.a_2.f("on chunk ", chunkId, " changed: ",
                    names != null ? kotlin.collections.b.x0(names, ",", null, null, 62) : null));
            // Each field is checked on its own, so one change set can update several links in a
            // single call.
            if (changeSet.a("isLastForward")) {
                owner.q.set(owner.a.u5());
            }
            if (changeSet.a("isLastBackward")) {
                owner.r.set(owner.a.ib());
            }
            if (changeSet.a("nextChunk")) {
                TimelineChunk nextChunk = owner.d(owner.a.S6());
                if (nextChunk != null) {
                    // Keeps the link two-way: the new next chunk's C points back to this owner.
                    nextChunk.C = owner;
                }
                // Set even when null, which drops the earlier next link.
                owner.B = nextChunk;

                logger.i(android.support.v4.media.a_2.f("TimelineChunk.", owner.v, " set next to ",
                        nextChunk != null ? nextChunk.v : null));

                // A null next link is reported to the tracker only when a tracker is set.
                if (owner.B == null) {
                    t9.b.d_2 tracker = t9.b.c;
                    if (tracker != null) {
                        tracker.b("timeline_chunk_next_to_null");
                    }
                }

                JobSupport job = owner.u;
                if (job != null) {
                    job.a0(kotlin.Unit.INSTANCE);
                }
            }
            if (changeSet.a("prevChunk")) {
                TimelineChunk prevChunk = owner.d(owner.a.c1());
                if (prevChunk != null) {
                    // Mirror of the next link: the new previous chunk's B points back to this
                    // owner.
                    prevChunk.B = owner;
                }
                owner.C = prevChunk;
                logger.i(android.support.v4.media.a_2.f("TimelineChunk.", owner.v, " set prev to ",
                        prevChunk != null ? prevChunk.v : nullValue));
                JobSupport previousJob = owner.t;
                if (previousJob != null) {
                    previousJob.a0(kotlin.Unit.INSTANCE);
                }
            }
        }
    }
}
