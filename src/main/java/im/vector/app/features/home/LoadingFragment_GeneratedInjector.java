package im.vector.app.features.home;

/**
 * Implemented by the fragment component: fills a LoadingFragment's injected fields.
 */
public interface LoadingFragment_GeneratedInjector {
  void injectLoadingFragment(LoadingFragment loadingFragment);
}
