package im.vector.app.features.crypto.keysbackup.restore;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.Matrix;

import im.vector.app.core.resources.StringProvider;

public final class KeysBackupRestoreSharedViewModel_Factory implements Factory<KeysBackupRestoreSharedViewModel> {
  private final Provider<StringProvider> stringProvider;

  /**
   * Injection matches by type, so this holds a Matrix provider whatever the field is called.
   */
  private final Provider<Matrix> matrixProvider;

  public KeysBackupRestoreSharedViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<Matrix> matrixProvider) {
    this.stringProvider = stringProvider;
    this.matrixProvider = matrixProvider;
  }

  @Override
  public KeysBackupRestoreSharedViewModel get() {
    // The argument order must match the constructor: string provider first, then the Matrix.
    return newInstance(stringProvider.get(), matrixProvider.get());
  }

  public static KeysBackupRestoreSharedViewModel_Factory create(
      Provider<StringProvider> stringProvider, Provider<Matrix> matrixProvider) {
    return new KeysBackupRestoreSharedViewModel_Factory(stringProvider, matrixProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the view model without a
   * factory.
   */
  public static KeysBackupRestoreSharedViewModel newInstance(StringProvider stringProvider,
      Matrix matrix) {
    return new KeysBackupRestoreSharedViewModel(stringProvider, matrix);
  }
}
