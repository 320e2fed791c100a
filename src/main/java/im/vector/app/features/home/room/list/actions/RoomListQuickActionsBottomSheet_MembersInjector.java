/*
 * Sets the four injected fields of RoomListQuickActionsBottomSheet from Dagger providers.
 * injectMembers asks each provider for a value and assigns the fields one after another, in the
 * order the providers are declared. The static inject methods each set a single field, so a caller
 * can fill one dependency without holding a provider. The fields are assigned directly, so they
 * must be visible to this class rather than private.
 */
package im.vector.app.features.home.room.list.actions;

import androidx.recyclerview.widget.RecyclerView;

import dagger.MembersInjector;

import app.errors.ErrorDescriber;

import im.vector.app.features.navigation.Navigator;

import javax.inject.Provider;

public final class RoomListQuickActionsBottomSheet_MembersInjector implements MembersInjector<RoomListQuickActionsBottomSheet> {
  private final Provider<RecyclerView.RecycledViewPool> sharedViewPoolProvider;

  private final Provider<RoomListQuickActionsEpoxyController> roomListActionsEpoxyControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ErrorDescriber> errorFormatterProvider;

  public RoomListQuickActionsBottomSheet_MembersInjector(Provider<RecyclerView.RecycledViewPool> sharedViewPoolProvider,
      Provider<RoomListQuickActionsEpoxyController> roomListActionsEpoxyControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<ErrorDescriber> errorFormatterProvider) {
    this.sharedViewPoolProvider = sharedViewPoolProvider;
    this.roomListActionsEpoxyControllerProvider = roomListActionsEpoxyControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  /**
   * Static entry point that wraps the four providers; it does the same as the constructor.
   */
  public static MembersInjector<RoomListQuickActionsBottomSheet> create(Provider<RecyclerView.RecycledViewPool> sharedViewPoolProvider,
      Provider<RoomListQuickActionsEpoxyController> roomListActionsEpoxyControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<ErrorDescriber> errorFormatterProvider) {
    return new RoomListQuickActionsBottomSheet_MembersInjector(sharedViewPoolProvider, roomListActionsEpoxyControllerProvider, navigatorProvider, errorFormatterProvider);
  }

  /**
   * Calls get() on every provider for each instance injected. Whether two sheets share a value
   * depends on how each provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(RoomListQuickActionsBottomSheet instance) {
    injectSharedViewPool(instance, sharedViewPoolProvider.get());
    injectRoomListActionsEpoxyController(instance, roomListActionsEpoxyControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectErrorFormatter(instance, errorFormatterProvider.get());
  }

  /**
   * Plain field assignment with no null check; the value is stored exactly as given.
   */
  public static void injectSharedViewPool(RoomListQuickActionsBottomSheet instance, RecyclerView.RecycledViewPool sharedViewPool) {
    instance.sharedViewPool = sharedViewPool;
  }

  public static void injectRoomListActionsEpoxyController(RoomListQuickActionsBottomSheet instance,
      RoomListQuickActionsEpoxyController roomListActionsEpoxyController) {
    instance.roomListActionsEpoxyController = roomListActionsEpoxyController;
  }

  public static void injectNavigator(RoomListQuickActionsBottomSheet instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectErrorFormatter(RoomListQuickActionsBottomSheet instance, ErrorDescriber errorFormatter) {
    instance.errorFormatter = errorFormatter;
  }
}
