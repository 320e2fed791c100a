/*
 * Builds PendingAuthHandler instances for Dagger. The constructor and create() only store the two
 * providers. Each get() reads one Matrix and one ActiveSessionHolder from them and passes both to
 * the constructor through newInstance.
 */
package im.vector.app.features.auth;

import org.gallarel.android.sdk.api.Matrix;

import im.vector.app.core.di.ActiveSessionHolder;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PendingAuthHandler_Factory implements Factory<PendingAuthHandler> {
  private final Provider<Matrix> matrixProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  public PendingAuthHandler_Factory(Provider<Matrix> matrixProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    this.matrixProvider = matrixProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
  }

  @Override
  public PendingAuthHandler get() {
    return newInstance(matrixProvider.get(), activeSessionHolderProvider.get());
  }

  public static PendingAuthHandler_Factory create(Provider<Matrix> matrixProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    return new PendingAuthHandler_Factory(matrixProvider, activeSessionHolderProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build a handler without going through
   * providers.
   */
  public static PendingAuthHandler newInstance(Matrix matrix,
      ActiveSessionHolder activeSessionHolder) {
    return new PendingAuthHandler(matrix, activeSessionHolder);
  }
}
