/*
 * Fills the fields of a RoomProfileActivity from seven providers supplied at construction. Each
 * injectMembers call pulls one value from every provider and assigns it. Six values go in by
 * direct field writes, and the pending-action store goes through a public static helper that can
 * also be called on its own. The providers are only stored until then, so whether the activity
 * receives fresh or shared objects depends on how each provider was built. create is a static
 * shorthand for the constructor.
 */
package im.vector.app.features.roomprofile;

import app.plugin.ContextLifecycle;
import dagger.MembersInjector;
import im.vector.app.features.VectorFeatures;
import im.vector.app.features.home.room.detail.RoomDetailPendingActionStore;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;

public final class RoomProfileActivity_MembersInjector implements MembersInjector<RoomProfileActivity
    > {
  private final Provider<RageShake> rageShakeProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  private final Provider<ContextLifecycle> debugReceiverProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  private final Provider<RoomDetailPendingActionStore> roomDetailPendingActionStoreProvider;

  public RoomProfileActivity_MembersInjector(
      Provider<RageShake> rageShakeProvider, Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<RoomDetailPendingActionStore> roomDetailPendingActionStoreProvider) {
    this.rageShakeProvider = rageShakeProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.fontScalePreferencesProvider = fontScalePreferencesProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
    this.debugReceiverProvider = debugReceiverProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
    this.roomDetailPendingActionStoreProvider = roomDetailPendingActionStoreProvider;
  }

  public static MembersInjector<RoomProfileActivity> create(
      Provider<RageShake> rageShakeProvider, Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<RoomDetailPendingActionStore> roomDetailPendingActionStoreProvider) {
    return new RoomProfileActivity_MembersInjector(rageShakeProvider, buildMetaProvider, fontScalePreferencesProvider, vectorLocaleProvider, debugReceiverProvider, vectorFeaturesProvider, roomDetailPendingActionStoreProvider);
  }

  /**
   * Providers are called in field order. If one get throws, the fields before it are already
   * assigned and the rest stay unset.
   */
  @Override
  public void injectMembers(RoomProfileActivity instance
      ) {
    // These writes require the activity's fields to be reachable from this package. Each provider
    // is asked once per injected instance.
    instance.rageShake = rageShakeProvider.get();
    instance.buildMeta = buildMetaProvider.get();
    instance.fontScalePreferences = fontScalePreferencesProvider.get();
    instance.vectorLocale = vectorLocaleProvider.get();
    instance.debugReceiver = debugReceiverProvider.get();
    instance.vectorFeatures = vectorFeaturesProvider.get();
    injectRoomDetailPendingActionStore(instance, roomDetailPendingActionStoreProvider.get());
  }

  /**
   * Performs the same single assignment as injectMembers, with no null check, and needs no
   * injector instance.
   */
  public static void injectRoomDetailPendingActionStore(RoomProfileActivity instance,
      RoomDetailPendingActionStore RoomProfileActivity_roomDetailPendingActionStore) {
    instance.roomDetailPendingActionStore = RoomProfileActivity_roomDetailPendingActionStore;
  }
}
