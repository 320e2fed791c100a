package im.vector.app.features.login;

/**
 * Implemented by its Hilt component: fills a LoginWaitForEmailFragment's injected fields.
 */
public interface LoginWaitForEmailFragment_GeneratedInjector {
  void injectLoginWaitForEmailFragment(LoginWaitForEmailFragment loginWaitForEmailFragment);
}
