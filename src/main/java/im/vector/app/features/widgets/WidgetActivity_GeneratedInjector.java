package im.vector.app.features.widgets;

/**
 * Implemented by its Hilt component: fills a WidgetActivity's injected fields.
 */
public interface WidgetActivity_GeneratedInjector {
  void injectWidgetActivity(WidgetActivity widgetActivity);
}
