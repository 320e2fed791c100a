package im.vector.app.features.widgets;

/**
 * Implemented by its Hilt component: fills a WidgetFragment's injected fields.
 */
public interface WidgetFragment_GeneratedInjector {
  void injectWidgetFragment(WidgetFragment widgetFragment);
}
