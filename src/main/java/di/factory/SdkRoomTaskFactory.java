/*
 * Creates one of eight SDK objects per call, picked by a selector fixed when the factory is built.
 * It reads two providers and passes their values, cast to the needed types, to a constructor.
 * Every branch calls new, so get() itself never hands back a shared instance.
 */
package di.factory;

import crypto.CryptoRequestStore;
import identity.model.IdentityStore;
import dagger.internal.Factory;
import org.gallarel.android.sdk.internal.crypto.keysbackup.KeysBackupContext;
import location.LiveLocationTaskParams;
import com.zhuinden.monarchy.Monarchy;
import app.factories.SessionContext;
import app.profile.factory.ProfileStore;
import roomfactory.RoomSummaryStore;
import app.roomstate.SendStateEventTask;
import app.session.SessionIdentity;
import thirdparty.ThirdPartyStore;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultGetRoomSessionDataTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultDeleteDeviceTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultSetDisplayNameTask;
import org.gallarel.android.sdk.internal.session.room.directory.DefaultGetPublicRoomTask;
import org.gallarel.android.sdk.internal.session.room.location.DefaultStopLiveLocationShareTask;
import org.gallarel.android.sdk.internal.session.room.relation.DefaultFindReactionEventForUndoTask;

public final class SdkRoomTaskFactory implements Factory {

    /**
     * Holds the providers for the two constructor arguments; their value types are checked only by
     * the casts inside get().
     */
    public final Provider first;
    public final Provider second;

    /**
     * Values 0 to 6 select the explicit cases. Any other int, including negatives, reaches the
     * default branch and builds a DefaultThirdPartyService.
     */
    public final int selector;

    public SdkRoomTaskFactory(Provider first, Provider second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        // Java evaluates arguments left to right, so in every branch first.get() runs before
        // second.get(). A failure in the first provider means the second is never asked.
        switch (selector) {
            case 0:
                return new DefaultGetRoomSessionDataTask(
                    (KeysBackupContext) first.get(),
                    (SessionContext) second.get()
                );
            case 1:
                return new DefaultDeleteDeviceTask(
                    (CryptoRequestStore) first.get(),
                    (SessionContext) second.get()
                );
            case 2:
                // Here the second value is cast to SessionIdentity instead of SessionContext, so
                // this case needs a different binding from its neighbours.
                return new org.gallarel.android.sdk.internal.session.identity.IdentityAccessTokenProvider((IdentityStore) first.get(), (SessionIdentity) second.get());
            case 3:
                return new DefaultSetDisplayNameTask(
                    (ProfileStore) first.get(),
                    (SessionContext) second.get()
                );
            case 4:
                return new DefaultGetPublicRoomTask(
                    (RoomSummaryStore) first.get(),
                    (SessionContext) second.get()
                );
            case 5:
                return new DefaultStopLiveLocationShareTask(
                    (SendStateEventTask) first.get(),
                    (LiveLocationTaskParams) second.get()
                );
            case 6:
                // The second provider must yield a String. A provider of any other type fails only
                // at this cast, when the task is built.
                return new DefaultFindReactionEventForUndoTask(
                    (Monarchy) first.get(),
                    (String) second.get()
                );
            default:
                // Reached for every selector outside 0 to 6, so an out-of-range value silently
                // produces this service instead of failing.
                return new org.gallarel.android.sdk.internal.session.thirdparty.DefaultThirdPartyService((ThirdPartyStore) first.get(), (SessionContext) second.get());
        }
    }
}
