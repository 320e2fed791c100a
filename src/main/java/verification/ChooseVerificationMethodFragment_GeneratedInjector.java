package verification;

/**
 * Implemented by the fragment component: fills a ChooseVerificationMethodFragment's injected fields.
 */
public interface ChooseVerificationMethodFragment_GeneratedInjector {
  void injectChooseVerificationMethodFragment(ChooseVerificationMethodFragment chooseVerificationMethodFragment);
}
