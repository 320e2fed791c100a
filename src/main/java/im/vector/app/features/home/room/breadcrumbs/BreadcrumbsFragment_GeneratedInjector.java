package im.vector.app.features.home.room.breadcrumbs;

/**
 * Implemented by the fragment component: fills a BreadcrumbsFragment's injected fields.
 */
public interface BreadcrumbsFragment_GeneratedInjector {
  void injectBreadcrumbsFragment(BreadcrumbsFragment breadcrumbsFragment);
}
