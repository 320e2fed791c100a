/*
 * Adapts the view model's Factory interface to the generated JitsiCallViewModel_Factory by
 * forwarding each create to its get. The static create wraps a single adapter in an
 * InstanceFactory, so that provider always returns the same adapter object.
 */
package im.vector.app.features.call.conference;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class JitsiCallViewModel_Factory_Impl implements JitsiCallViewModel.Factory {
    private final JitsiCallViewModel_Factory delegateFactory;

    public JitsiCallViewModel_Factory_Impl(JitsiCallViewModel_Factory jitsiCallViewModel_Factory) {
        this.delegateFactory = jitsiCallViewModel_Factory;
    }

    @Override
    public JitsiCallViewModel create(JitsiCallViewState jitsiCallViewState) {
        return this.delegateFactory.get(jitsiCallViewState);
    }

    public static Provider<JitsiCallViewModel.Factory> create(JitsiCallViewModel_Factory jitsiCallViewModel_Factory) {
        return InstanceFactory.create(new JitsiCallViewModel_Factory_Impl(jitsiCallViewModel_Factory));
    }
}
