package im.vector.app.features.settings.devtools;

/**
 * Implemented by the fragment component: fills an AccountDataFragment's injected fields.
 */
public interface AccountDataFragment_GeneratedInjector {
  void injectAccountDataFragment(AccountDataFragment accountDataFragment);
}
