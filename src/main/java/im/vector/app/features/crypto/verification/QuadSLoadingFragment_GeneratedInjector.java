package im.vector.app.features.crypto.verification;

/**
 * Implemented by the fragment component: fills a QuadSLoadingFragment's injected fields.
 */
public interface QuadSLoadingFragment_GeneratedInjector {
  void injectQuadSLoadingFragment(QuadSLoadingFragment quadSLoadingFragment);
}
