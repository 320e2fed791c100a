/*
 * Dagger factory for RoomMemberSummaryFilter, which needs no dependencies. create returns one
 * shared factory, and each get builds a new filter.
 */
package im.vector.app.features.roomprofile.members;

import dagger.internal.Factory;

public final class RoomMemberSummaryFilter_Factory implements Factory<RoomMemberSummaryFilter> {

    public static final class InstanceHolder {
        /**
         * The nested holder class delays building this instance until create first reads it.
         */
        private static final RoomMemberSummaryFilter_Factory INSTANCE = new RoomMemberSummaryFilter_Factory();

        private InstanceHolder() {
        }
    }

    public static RoomMemberSummaryFilter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RoomMemberSummaryFilter newInstance() {
        return new RoomMemberSummaryFilter();
    }

    @Override
    public RoomMemberSummaryFilter get() {
        return newInstance();
    }
}
