package im.vector.app.features.usercode;

/**
 * Implemented by its Hilt component: fills a ShowUserCodeFragment's injected fields.
 */
public interface ShowUserCodeFragment_GeneratedInjector {
  void injectShowUserCodeFragment(ShowUserCodeFragment showUserCodeFragment);
}
