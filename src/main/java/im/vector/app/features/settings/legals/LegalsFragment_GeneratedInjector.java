package im.vector.app.features.settings.legals;

/**
 * Implemented by its Hilt component: fills a LegalsFragment's injected fields.
 */
public interface LegalsFragment_GeneratedInjector {
  void injectLegalsFragment(LegalsFragment legalsFragment);
}
