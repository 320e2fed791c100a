/*
 * Adapts VectorCallViewModel_Factory to the VectorCallViewModel.Factory interface: the interface's
 * create method forwards the view state to the wrapped factory's get.
 */
package im.vector.app.features.call;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class VectorCallViewModel_Factory_Impl implements VectorCallViewModel.Factory {
    private final VectorCallViewModel_Factory delegateFactory;

    public VectorCallViewModel_Factory_Impl(VectorCallViewModel_Factory vectorCallViewModel_Factory) {
        this.delegateFactory = vectorCallViewModel_Factory;
    }

    public static Provider<VectorCallViewModel.Factory> create(VectorCallViewModel_Factory vectorCallViewModel_Factory) {
        // InstanceFactory turns the adapter into a Provider that returns this same adapter object
        // on every get.
        return InstanceFactory.create(new VectorCallViewModel_Factory_Impl(vectorCallViewModel_Factory));
    }

    @Override // im.vector.app.features.call.VectorCallViewModel.Factory
    public VectorCallViewModel create(VectorCallViewState vectorCallViewState) {
        return this.delegateFactory.get(vectorCallViewState);
    }
}
