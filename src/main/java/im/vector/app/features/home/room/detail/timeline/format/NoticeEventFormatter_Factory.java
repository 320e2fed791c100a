/*
 * Builds NoticeEventFormatter objects as a Dagger Factory binding from five stored providers. The
 * constructor and create only record the providers. get() resolves each provider once, left to
 * right, and forwards the values to newInstance, which calls the NoticeEventFormatter constructor.
 * The RoomHistoryVisibilityFormatter dependency comes through its own provider, which
 * RoomHistoryVisibilityFormatter_Factory in this package can fill because a Dagger Factory is a
 * Provider. No instance is cached.
 */
package im.vector.app.features.home.room.detail.timeline.format;

import im.vector.app.features.roomprofile.permissions.RoleFormatter;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import app.di3.ActiveSessionDataSource;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class NoticeEventFormatter_Factory implements Factory<NoticeEventFormatter> {
  /**
   * This provider is resolved on every get(). The ActiveSessionDataSource handed to each formatter
   * is whatever the provider returns at that moment.
   */
  private final Provider<ActiveSessionDataSource> activeSessionDataSourceProvider;

  private final Provider<RoomHistoryVisibilityFormatter> roomHistoryVisibilityFormatterProvider;

  private final Provider<RoleFormatter> roleFormatterProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<StringProvider> stringProvider;

  public NoticeEventFormatter_Factory(
      Provider<ActiveSessionDataSource> activeSessionDataSourceProvider,
      Provider<RoomHistoryVisibilityFormatter> roomHistoryVisibilityFormatterProvider,
      Provider<RoleFormatter> roleFormatterProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<StringProvider> stringProvider) {
    this.activeSessionDataSourceProvider = activeSessionDataSourceProvider;
    this.roomHistoryVisibilityFormatterProvider = roomHistoryVisibilityFormatterProvider;
    this.roleFormatterProvider = roleFormatterProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.stringProvider = stringProvider;
  }

  public static NoticeEventFormatter_Factory create(
      Provider<ActiveSessionDataSource> activeSessionDataSourceProvider,
      Provider<RoomHistoryVisibilityFormatter> roomHistoryVisibilityFormatterProvider,
      Provider<RoleFormatter> roleFormatterProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<StringProvider> stringProvider) {
    return new NoticeEventFormatter_Factory(activeSessionDataSourceProvider, roomHistoryVisibilityFormatterProvider, roleFormatterProvider, vectorPreferencesProvider, stringProvider);
  }

  /**
   * Takes already-resolved dependencies and performs no provider lookups. Arguments map one-to-one
   * onto the NoticeEventFormatter constructor.
   */
  public static NoticeEventFormatter newInstance(
      ActiveSessionDataSource activeSessionDataSource,
      RoomHistoryVisibilityFormatter roomHistoryVisibilityFormatter, RoleFormatter roleFormatter,
      VectorPreferences vectorPreferences, StringProvider stringProvider) {
    return new NoticeEventFormatter(activeSessionDataSource, roomHistoryVisibilityFormatter, roleFormatter, vectorPreferences, stringProvider);
  }

  @Override
  public NoticeEventFormatter get() {
    // The argument order must match the newInstance signature. All five types differ, so a
    // misordering becomes a compile error rather than a silent swap.
    return newInstance(activeSessionDataSourceProvider.get(), roomHistoryVisibilityFormatterProvider.get(), roleFormatterProvider.get(), vectorPreferencesProvider.get(), stringProvider.get());
  }
}
