package im.vector.app.features.terms;

/**
 * Implemented by its Hilt component: fills a ReviewTermsActivity's injected fields.
 */
public interface ReviewTermsActivity_GeneratedInjector {
  void injectReviewTermsActivity(ReviewTermsActivity reviewTermsActivity);
}
