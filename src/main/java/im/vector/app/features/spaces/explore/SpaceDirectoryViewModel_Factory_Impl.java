/*
 * Adapts SpaceDirectoryViewModel_Factory to the view model's Factory interface, forwarding each
 * create(state) call to the delegate's get.
 */
package im.vector.app.features.spaces.explore;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class SpaceDirectoryViewModel_Factory_Impl implements SpaceDirectoryViewModel.Factory {
   private final SpaceDirectoryViewModel_Factory delegateFactory;

   public SpaceDirectoryViewModel_Factory_Impl(SpaceDirectoryViewModel_Factory delegateFactory) {
      this.delegateFactory = delegateFactory;
   }

   @Override
   public SpaceDirectoryViewModel create(SpaceDirectoryState state) {
      return this.delegateFactory.get(state);
   }

   public static Provider<SpaceDirectoryViewModel.Factory> create(SpaceDirectoryViewModel_Factory delegateFactory) {
      // Wraps one adapter in a provider, so every injection point asking for the Factory receives
      // that same adapter instance.
      return InstanceFactory.create(new SpaceDirectoryViewModel_Factory_Impl(delegateFactory));
   }
}
