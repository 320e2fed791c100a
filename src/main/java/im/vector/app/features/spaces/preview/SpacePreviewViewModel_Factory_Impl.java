/*
 * Adapts SpacePreviewViewModel_Factory to SpacePreviewViewModel.Factory, with create(state)
 * forwarding to get. The static create wraps one adapter in InstanceFactory, so that provider
 * returns the same adapter on every call.
 */
package im.vector.app.features.spaces.preview;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class SpacePreviewViewModel_Factory_Impl implements SpacePreviewViewModel.Factory {
  private final SpacePreviewViewModel_Factory delegateFactory;

  public SpacePreviewViewModel_Factory_Impl(SpacePreviewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SpacePreviewViewModel create(SpacePreviewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<SpacePreviewViewModel.Factory> create(
      SpacePreviewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SpacePreviewViewModel_Factory_Impl(delegateFactory));
  }
}
