/*
 * Adapts TimelineViewModel_Factory to the TimelineViewModel.Factory interface: create passes the
 * view state to the delegate's get, which resolves all other dependencies.
 */
package im.vector.app.features.home.room.detail;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class TimelineViewModel_Factory_Impl implements TimelineViewModel.Factory {
    private final TimelineViewModel_Factory delegateFactory;

    public TimelineViewModel_Factory_Impl(TimelineViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public TimelineViewModel create(RoomDetailViewState roomDetailViewState) {
        return delegateFactory.get(roomDetailViewState);
    }

    /**
     * Wraps one new adapter in Dagger's InstanceFactory, a Provider that hands back that same
     * adapter on every get.
     */
    public static Provider<TimelineViewModel.Factory> create(TimelineViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new TimelineViewModel_Factory_Impl(delegateFactory));
    }
}
