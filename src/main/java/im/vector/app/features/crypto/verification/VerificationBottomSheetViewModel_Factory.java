/*
 * Builds VerificationBottomSheetViewModel from a caller-supplied initial state plus six injected
 * dependencies. It holds providers for RawService, Session, SupportedVerificationMethodsProvider,
 * StringProvider, Matrix and VectorAnalytics; get pairs one initial state with the current value
 * of each and calls newInstance, which calls the constructor. Because get takes an argument, it
 * implements no Provider-style Factory interface; VerificationBottomSheetViewModel_Factory_Impl
 * adapts it to VerificationBottomSheetViewModel.Factory.
 */
package im.vector.app.features.crypto.verification;

import im.vector.app.features.analytics.VectorAnalytics;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.Matrix;

import im.vector.app.core.resources.StringProvider;

import raw.RawService;

import org.gallarel.android.sdk.api.session.Session;

public final class VerificationBottomSheetViewModel_Factory {
  private final Provider<RawService> rawServiceProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<Matrix> matrixProvider;

  private final Provider<VectorAnalytics> analyticsProvider;

  public VerificationBottomSheetViewModel_Factory(Provider<RawService> rawServiceProvider,
      Provider<Session> sessionProvider,
      Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider,
      Provider<StringProvider> stringProvider, Provider<Matrix> matrixProvider,
      Provider<VectorAnalytics> analyticsProvider) {
    this.rawServiceProvider = rawServiceProvider;
    this.sessionProvider = sessionProvider;
    this.supportedVerificationMethodsProvider = supportedVerificationMethodsProvider;
    this.stringProvider = stringProvider;
    this.matrixProvider = matrixProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * All six providers are read on each call and passed in constructor order after the state, so
   * each view model pairs the given state with whatever the providers return at that moment.
   */
  public VerificationBottomSheetViewModel get(
      VerificationBottomSheetViewState initialState) {
    return newInstance(initialState, rawServiceProvider.get(), sessionProvider.get(), supportedVerificationMethodsProvider.get(), stringProvider.get(), matrixProvider.get(), analyticsProvider.get());
  }

  public static VerificationBottomSheetViewModel_Factory create(
      Provider<RawService> rawServiceProvider, Provider<Session> sessionProvider,
      Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider,
      Provider<StringProvider> stringProvider, Provider<Matrix> matrixProvider,
      Provider<VectorAnalytics> analyticsProvider) {
    return new VerificationBottomSheetViewModel_Factory(rawServiceProvider, sessionProvider, supportedVerificationMethodsProvider, stringProvider, matrixProvider, analyticsProvider);
  }

  /**
   * Argument order must match the view model constructor exactly, with the initial state first.
   */
  public static VerificationBottomSheetViewModel newInstance(
      VerificationBottomSheetViewState initialState, RawService rawService, Session session,
      SupportedVerificationMethodsProvider supportedVerificationMethodsProvider,
      StringProvider stringProvider, Matrix matrix, VectorAnalytics analytics) {
    return new VerificationBottomSheetViewModel(initialState, rawService, session, supportedVerificationMethodsProvider, stringProvider, matrix, analytics);
  }
}
