/*
 * Sets the activeSessionHolder field of an InviteRoomSpaceChooserBottomSheet as part of Dagger
 * member injection. The constructor and create only store the provider. injectMembers asks it for
 * a value on each call and passes the value to the static injectActiveSessionHolder, which can
 * also be called directly with any value.
 */
package im.vector.app.features.spaces;

import im.vector.app.core.di.ActiveSessionHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteRoomSpaceChooserBottomSheet_MembersInjector implements MembersInjector<InviteRoomSpaceChooserBottomSheet> {
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  public InviteRoomSpaceChooserBottomSheet_MembersInjector(
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
  }

  public static MembersInjector<InviteRoomSpaceChooserBottomSheet> create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    return new InviteRoomSpaceChooserBottomSheet_MembersInjector(activeSessionHolderProvider);
  }

  @Override
  public void injectMembers(InviteRoomSpaceChooserBottomSheet instance) {
    // get runs on each injection, so whether sheets share one holder depends on the provider's
    // scope.
    injectActiveSessionHolder(instance, activeSessionHolderProvider.get());
  }

  public static void injectActiveSessionHolder(InviteRoomSpaceChooserBottomSheet instance,
      ActiveSessionHolder activeSessionHolder) {
    // Assigns the field directly, so it must stay accessible from this package.
    instance.activeSessionHolder = activeSessionHolder;
  }
}
