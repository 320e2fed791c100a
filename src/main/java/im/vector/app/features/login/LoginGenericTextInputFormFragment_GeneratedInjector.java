package im.vector.app.features.login;

/**
 * Implemented by its Hilt component: fills a LoginGenericTextInputFormFragment's injected fields.
 */
public interface LoginGenericTextInputFormFragment_GeneratedInjector {
  void injectLoginGenericTextInputFormFragment(LoginGenericTextInputFormFragment loginGenericTextInputFormFragment);
}
