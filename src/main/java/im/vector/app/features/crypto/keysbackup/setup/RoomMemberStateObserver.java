package im.vector.app.features.crypto.keysbackup.setup;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.di2.JsonAdapters;

import org.gallarel.android.sdk.api.session.events.model.Event;
import org.gallarel.android.sdk.api.session.room.model.RoomMemberContent;
import org.gallarel.android.sdk.internal.session.room.timeline.LiveRoomStateListener;

// Forwards each observed value to the handler selected by kind.
public final class RoomMemberStateObserver implements Observer {
    public final int kind;
    public final Object target;

    public RoomMemberStateObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any kind other than 0 or 1, including negatives, takes the default branch. target must
        // match the type that kind casts to; a mismatch fails only when a value arrives, not at
        // construction.
        switch (this.kind) {
            case 0:
                KeysBackupSetupActivity.handleObservedValue((Function1) this.target, obj);
                return;
            case 1:
                KeysBackupSetupStep2Fragment.handleObservedValue((Function1) this.target, obj);
                return;
            default:
                LiveRoomStateListener liveRoomStateListener = (LiveRoomStateListener) this.target;
                // Here obj must be a non-null List of Event, or the cast or iteration throws.
                // Events are handled in list order, and one reaches put only when its content reads as
                // a member's and it has a state key.
                List list = (List) obj;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Event event = (Event) iterator.next();
                    RoomMemberContent content = event.getContent() == null ? null : JsonAdapters.moshi.adapter(RoomMemberContent.class).fromJsonValue(event.getContent());
                    if (!(content == null || event.getStateKey() == null)) {
                        liveRoomStateListener.getMembers().put(event.getStateKey(), content);
                    }
                    arrayList.add(Unit.INSTANCE);
                }
                return;
        }
    }
}
