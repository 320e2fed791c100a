/*
 * Dagger factory for RoomMemberSummaryComparator, which needs no dependencies. One shared factory
 * instance hands out a new comparator on every get.
 */
package im.vector.app.features.roomprofile.members;

import dagger.internal.Factory;

public final class RoomMemberSummaryComparator_Factory implements Factory<RoomMemberSummaryComparator> {

    public static final class InstanceHolder {
        /**
         * Held in a nested class, so the instance is built only when create first touches
         * InstanceHolder.
         */
        private static final RoomMemberSummaryComparator_Factory INSTANCE = new RoomMemberSummaryComparator_Factory();

        private InstanceHolder() {
        }
    }

    public static RoomMemberSummaryComparator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RoomMemberSummaryComparator newInstance() {
        return new RoomMemberSummaryComparator();
    }

    @Override
    public RoomMemberSummaryComparator get() {
        // Although the factory itself is a single shared instance, every get call constructs a new
        // comparator.
        return newInstance();
    }
}
