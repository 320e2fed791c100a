/*
 * Adapts PillsPostProcessor_Factory to the PillsPostProcessor.Factory interface, so callers pass
 * only the per-call formattedBody while the delegate supplies the injected dependencies.
 */
package im.vector.app.features.html;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class PillsPostProcessor_Factory_Impl implements PillsPostProcessor.Factory {
  private final PillsPostProcessor_Factory delegateFactory;

  public PillsPostProcessor_Factory_Impl(PillsPostProcessor_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PillsPostProcessor create(String formattedBody) {
    // The formatted body is forwarded unchanged, and each call yields whatever the delegate builds
    // for that string.
    return delegateFactory.get(formattedBody);
  }

  /**
   * Returns a Provider built by InstanceFactory.create around a single adapter that shares this delegate.
   */
  public static Provider<PillsPostProcessor.Factory> create(
      PillsPostProcessor_Factory delegateFactory) {
    return InstanceFactory.create(new PillsPostProcessor_Factory_Impl(delegateFactory));
  }
}
