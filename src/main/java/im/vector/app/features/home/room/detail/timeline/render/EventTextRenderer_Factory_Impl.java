/*
 * Adapts EventTextRenderer_Factory to the EventTextRenderer.Factory interface, so callers pass
 * only a highlight text and get a renderer whose other dependencies come from the delegate's
 * providers.
 */
package im.vector.app.features.home.room.detail.timeline.render;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class EventTextRenderer_Factory_Impl implements EventTextRenderer.Factory {
  private final EventTextRenderer_Factory delegateFactory;

  public EventTextRenderer_Factory_Impl(EventTextRenderer_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EventTextRenderer create(String highlightText) {
    return delegateFactory.get(highlightText);
  }

  public static Provider<EventTextRenderer.Factory> create(
      EventTextRenderer_Factory delegateFactory) {
    // Wraps the adapter in a fixed-instance provider, so every lookup hands back this same adapter
    // object.
    return InstanceFactory.create(new EventTextRenderer_Factory_Impl(delegateFactory));
  }
}
