package im.vector.app.features.home;

/**
 * The fragment component is cast to this type, and the call fills the home screen's injected members.
 */
public interface HomeDetailFragment_GeneratedInjector {
  void injectHomeDetailFragment(HomeDetailFragment homeDetailFragment);
}
