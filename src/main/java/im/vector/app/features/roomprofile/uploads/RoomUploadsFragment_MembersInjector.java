/*
 * Sets the three injected fields of RoomUploadsFragment, the avatar renderer, the BeeperNotifier
 * and the clock, from providers held since construction. injectMembers calls get() once on each
 * provider and assigns the results through the static inject helpers. Each helper can also be
 * called alone to set a single field.
 */
package im.vector.app.features.roomprofile.uploads;

import dagger.MembersInjector;

import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.notifications.v2.BeeperNotifier;

import javax.inject.Provider;

import app.time.Clock;

public final class RoomUploadsFragment_MembersInjector implements MembersInjector<RoomUploadsFragment> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<BeeperNotifier> beeperNotifierProvider;

  private final Provider<Clock> clockProvider;

  public RoomUploadsFragment_MembersInjector(Provider<AvatarRenderer> avatarRendererProvider,
      Provider<BeeperNotifier> beeperNotifierProvider, Provider<Clock> clockProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
    this.beeperNotifierProvider = beeperNotifierProvider;
    this.clockProvider = clockProvider;
  }

  public static MembersInjector<RoomUploadsFragment> create(
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<BeeperNotifier> beeperNotifierProvider, Provider<Clock> clockProvider) {
    return new RoomUploadsFragment_MembersInjector(avatarRendererProvider, beeperNotifierProvider, clockProvider);
  }

  @Override
  public void injectMembers(RoomUploadsFragment instance) {
    // Fields are assigned in the order avatar renderer, notifier, clock. If a provider throws, the
    // fields after it stay unset.
    injectAvatarRenderer(instance, avatarRendererProvider.get());
    injectBeeperNotifier(instance, beeperNotifierProvider.get());
    injectClock(instance, clockProvider.get());
  }

  public static void injectAvatarRenderer(RoomUploadsFragment instance,
      AvatarRenderer avatarRenderer) {
    // Writes the field directly, which requires that field to be non-private in
    // RoomUploadsFragment.
    instance.avatarRenderer = avatarRenderer;
  }

  public static void injectBeeperNotifier(RoomUploadsFragment instance,
      BeeperNotifier beeperNotifier) {
    instance.beeperNotifier = beeperNotifier;
  }

  public static void injectClock(RoomUploadsFragment instance, Clock clock) {
    instance.clock = clock;
  }
}
