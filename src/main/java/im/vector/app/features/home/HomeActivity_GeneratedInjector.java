package im.vector.app.features.home;

/**
 * The activity component's entry point that injects HomeActivity.
 */
public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
