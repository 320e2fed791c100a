/*
 * Builds PillsPostProcessor instances for a given room. create only stores the three providers, so
 * no dependency is resolved until get. Each get(roomId) then asks every provider once and hands
 * the values, after the room id, to newInstance, which calls the constructor. The factory keeps no
 * other state, so a single instance can serve any number of rooms.
 */
package im.vector.app.features.html;

import android.content.Context;

import javax.inject.Provider;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.home.AvatarRenderer;

/**
 * The assisted factory's delegate for PillsPostProcessor: the room's id comes from the caller, the rest from the
 * graph's providers, asked on each get().
 */
public final class PillsPostProcessor_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<ActiveSessionHolder> sessionHolderProvider;

  public PillsPostProcessor_Factory(Provider<Context> contextProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<ActiveSessionHolder> sessionHolderProvider) {
    this.contextProvider = contextProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.sessionHolderProvider = sessionHolderProvider;
  }

  public PillsPostProcessor get(String roomId) {
    // The arguments must follow newInstance's order: room id, context, avatar renderer, session
    // holder.
    return newInstance(roomId, contextProvider.get(), avatarRendererProvider.get(), sessionHolderProvider.get());
  }

  /**
   * Same as the constructor; it calls no provider.
   */
  public static PillsPostProcessor_Factory create(Provider<Context> contextProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<ActiveSessionHolder> sessionHolderProvider) {
    return new PillsPostProcessor_Factory(contextProvider, avatarRendererProvider, sessionHolderProvider);
  }

  /**
   * Builds from values already at hand, without going through the providers.
   */
  public static PillsPostProcessor newInstance(String roomId, Context context,
      AvatarRenderer avatarRenderer, ActiveSessionHolder sessionHolder) {
    return new PillsPostProcessor(roomId, context, avatarRenderer, sessionHolder);
  }
}
