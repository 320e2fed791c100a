/*
 * Builds EventTextRenderer instances in one of two ways. The get method asks each provider for an
 * instance, so every renderer receives whatever the providers return at that moment. The
 * newInstance method takes ready objects and makes the renderer directly, and create wraps three
 * providers into a new factory.
 */
package im.vector.app.features.home.room.detail.timeline.render;

import android.content.Context;

import javax.inject.Provider;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.home.AvatarRenderer;

/**
 * The assisted factory's delegate for EventTextRenderer: the room's id comes from the caller, the rest from the
 * graph's providers, asked on each get().
 */
public final class EventTextRenderer_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  public EventTextRenderer_Factory(Provider<Context> contextProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    this.contextProvider = contextProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
  }

  public EventTextRenderer get(String roomId) {
    // The providers are read in argument order. If any of them throws, get throws too and no
    // renderer is made.
    return newInstance(roomId, contextProvider.get(), avatarRendererProvider.get(), activeSessionHolderProvider.get());
  }

  public static EventTextRenderer_Factory create(Provider<Context> contextProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    return new EventTextRenderer_Factory(contextProvider, avatarRendererProvider, activeSessionHolderProvider);
  }

  /**
   * Takes ready instances rather than providers, so a renderer can be built without the graph.
   * roomId may be null, as the renderer's constructor accepts.
   */
  public static EventTextRenderer newInstance(String roomId, Context context,
      AvatarRenderer avatarRenderer, ActiveSessionHolder activeSessionHolder) {
    return new EventTextRenderer(roomId, context, avatarRenderer, activeSessionHolder);
  }
}
