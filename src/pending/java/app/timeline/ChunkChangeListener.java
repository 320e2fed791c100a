/*
 * Handles Realm change notifications for the record behind one TimelineChunk. A null change set or
 * a deleted record is ignored. When isLastForward or isLastBackward changes, the value is read
 * again and stored on the chunk. When nextChunk or prevChunk changes, the link is resolved to a
 * chunk, assigned on both sides and logged, and then the matching CompletableDeferred is completed
 * so code waiting on that link can go on.
 */
package app.timeline;

import io.realm.ObjectChangeSet;
import io.realm.RealmObjectChangeListener;
import io.realm.RealmModel;

import kotlinx.coroutines.CompletableDeferred;

import org.gallarel.android.sdk.internal.session.room.timeline.TimelineChunk;

public final class ChunkChangeListener implements RealmObjectChangeListener<RealmModel> {
    public final TimelineChunk chunk;

    public ChunkChangeListener(TimelineChunk chunk) {
        this.chunk = chunk;
    }

    // Relinks neighbouring chunks when the stored chunk's fields change
    @Override
    public final void onChange(RealmModel realmModel, ObjectChangeSet changeSet) {
        TimelineChunk owner = this.chunk;
        // Relinking reads the record's links, so it runs only while the record still exists.
        if ((changeSet != null && !changeSet.isDeleted())) {
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            String chunkId = owner.v;
            String[] names = changeSet.getChangedFields();
            String nullValue = null;
            // Field names are joined with commas, e.g. "on chunk X changed: nextChunk,prevChunk";
            // a null array logs as null.
            logger.v("on chunk " + chunkId + " changed: " + (names != null ? String.join(",", names) : null));
            if (changeSet.isFieldChanged("isLastForward")) {
                owner.q.set(owner.a.u5());
            }
            if (changeSet.isFieldChanged("isLastBackward")) {
                owner.r.set(owner.a.ib());
            }
            // These are separate ifs rather than else-ifs, so one change set that touches both
            // links updates next first and then prev.
            if (changeSet.isFieldChanged("nextChunk")) {
                TimelineChunk nextChunk = owner.d(owner.a.S6());
                if (nextChunk != null) {
                    nextChunk.C = owner;
                }
                owner.B = nextChunk;

                logger.i("TimelineChunk." + owner.v + " set next to " + (nextChunk != null ? nextChunk.v : null));

                // A null next link is reported as a tracker event, and only when a tracker is
                // registered.
                if (owner.B == null) {
                    t9.b.d_2 tracker = t9.b.c;
                    if (tracker != null) {
                        tracker.b("timeline_chunk_next_to_null");
                    }
                }

                // Completed only after the link is assigned, so a waiter that resumes sees the new
                // value. Completing an already completed deferred returns false and changes
                // nothing.
                CompletableDeferred job = owner.u;
                if (job != null) {
                    job.complete(kotlin.Unit.INSTANCE);
                }
            }
            if (changeSet.isFieldChanged("prevChunk")) {
                TimelineChunk prevChunk = owner.d(owner.a.c1());
                if (prevChunk != null) {
                    prevChunk.B = owner;
                }
                owner.C = prevChunk;
                logger.i("TimelineChunk." + owner.v + " set prev to " + (prevChunk != null ? prevChunk.v : nullValue));
                CompletableDeferred previousJob = owner.t;
                if (previousJob != null) {
                    previousJob.complete(kotlin.Unit.INSTANCE);
                }
            }
        }
    }
}
