/*
 * Adapts ShareSpaceViewModel_Factory to the ShareSpaceViewModel.Factory interface, so code holding
 * only that interface can turn a view state into a view model. The static create wraps one adapter
 * in an InstanceFactory, a provider that returns that same adapter on every get.
 */
package im.vector.app.features.spaces.share;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class ShareSpaceViewModel_Factory_Impl implements ShareSpaceViewModel.Factory {
    private final ShareSpaceViewModel_Factory delegateFactory;

    public ShareSpaceViewModel_Factory_Impl(ShareSpaceViewModel_Factory shareSpaceViewModel_Factory) {
        this.delegateFactory = shareSpaceViewModel_Factory;
    }

    @Override // im.vector.app.features.spaces.share.ShareSpaceViewModel.Factory
    public ShareSpaceViewModel create(ShareSpaceViewState shareSpaceViewState) {
        return this.delegateFactory.get(shareSpaceViewState);
    }

    public static Provider<ShareSpaceViewModel.Factory> create(ShareSpaceViewModel_Factory shareSpaceViewModel_Factory) {
        return InstanceFactory.create(new ShareSpaceViewModel_Factory_Impl(shareSpaceViewModel_Factory));
    }
}
