package org.gallarel.android.sdk.internal.session.room.threads.local

/** A room's threads read from the store, as the pending graph's room factory (`roomfactory.SessionRoomFactory`) names it; nothing makes one. */
internal class DefaultThreadsLocalService {
    /** Makes the service of a room. */
    interface Factory
}
