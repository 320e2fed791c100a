/*
 * Adapts StartAppViewModel_Factory to the StartAppViewModel.Factory interface: create(state)
 * simply delegates to the wrapped factory's get. The static create returns an InstanceFactory that
 * yields this single adapter on every request.
 */
package im.vector.app.features.start;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class StartAppViewModel_Factory_Impl implements StartAppViewModel.Factory {
    private final StartAppViewModel_Factory delegateFactory;

    public StartAppViewModel_Factory_Impl(StartAppViewModel_Factory startAppViewModel_Factory) {
        this.delegateFactory = startAppViewModel_Factory;
    }

    @Override // im.vector.app.features.start.StartAppViewModel.Factory
    public StartAppViewModel create(StartAppViewState startAppViewState) {
        return this.delegateFactory.get(startAppViewState);
    }

    public static Provider<StartAppViewModel.Factory> create(StartAppViewModel_Factory startAppViewModel_Factory) {
        return InstanceFactory.create(new StartAppViewModel_Factory_Impl(startAppViewModel_Factory));
    }
}
