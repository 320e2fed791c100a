package im.vector.app.features.terms;

/**
 * Implemented by its Hilt component: fills a ReviewTermsFragment's injected fields.
 */
public interface ReviewTermsFragment_GeneratedInjector {
  void injectReviewTermsFragment(ReviewTermsFragment reviewTermsFragment);
}
