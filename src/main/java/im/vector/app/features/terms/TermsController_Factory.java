/*
 * Builds a TermsController from an ErrorDescriber supplied by a Provider. get asks the provider
 * again on each call and passes the result to newInstance, so each call yields a new controller.
 * create and newInstance are static entry points for building the factory or the controller
 * directly.
 */
package im.vector.app.features.terms;

import app.errors.ErrorDescriber;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TermsController_Factory implements Factory<TermsController> {
  private final Provider<ErrorDescriber> errorFormatterProvider;

  public TermsController_Factory(Provider<ErrorDescriber> errorFormatterProvider) {
    this.errorFormatterProvider = errorFormatterProvider;
  }

  @Override
  public TermsController get() {
    return newInstance(errorFormatterProvider.get());
  }

  public static TermsController_Factory create(Provider<ErrorDescriber> errorDescriberProvider) {
    return new TermsController_Factory(errorDescriberProvider);
  }

  public static TermsController newInstance(ErrorDescriber errorDescriber) {
    return new TermsController(errorDescriber);
  }
}
