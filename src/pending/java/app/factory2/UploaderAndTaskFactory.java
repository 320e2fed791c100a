/*
 * Four bindings are chosen by kind: 0 builds a OneTimeKeysUploader, 1 a MegolmDecryptionFactory, 2
 * a DefaultFetchTokenAndPaginateTask, and any other value a DefaultSignOutTask. All five providers
 * are read in every branch and cast to that constructor's parameter types. The caller must
 * therefore supply providers in the order the chosen kind expects.
 */
package app.factory2;

import com.zhuinden.monarchy.Monarchy;

import android.content.Context;

import algorithms.MegolmDecryptionFactory;
import app.time.Clock;
import org.gallarel.android.sdk.api.session.crypto.CryptoStore;
import org.gallarel.android.sdk.internal.session.filter.FilterRepository;
import identity.IdentityDisconnectTask;
import app.factories.SessionContext;
import dagger.internal.Factory;
import roomfactory.RoomSummaryStore;
import settings.SettingsStorage;
import signout.SignOutApi;
import tasks.UploadKeysTask;
import timeline.PaginationTask;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;
import org.gallarel.android.sdk.internal.crypto.OneTimeKeysUploader;
import org.gallarel.android.sdk.internal.crypto.OutgoingKeyRequestManager;
import org.gallarel.android.sdk.internal.session.cleanup.CleanupSession;
import org.gallarel.android.sdk.internal.session.room.timeline.DefaultFetchTokenAndPaginateTask;
import org.gallarel.android.sdk.internal.session.signout.DefaultSignOutTask;

public final class UploaderAndTaskFactory implements Factory {
  public final Provider provider0;

  public final Provider provider1;

  public final Provider provider2;

  public final Provider provider3;

  public final Provider provider4;

  // Selects which object get() builds.
  public final int kind;

  /**
   * Providers are stored as given and nothing is resolved until get(), so a mismatched provider
   * shows up only as a ClassCastException on the first request.
   */
  public UploaderAndTaskFactory(Provider provider0, Provider provider1, Provider provider2,
      Provider provider3, Provider provider4, int kind) {
    this.provider0 = provider0;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.kind = kind;
  }

  @Override
  public Object get() {
    // For example, kind 1 needs provider4 to yield a Clock, while the same slot must yield a
    // Context for kind 0 and a SettingsStorage for any kind above 2.
    switch (kind) {
      case 0: {
          return new OneTimeKeysUploader((MXOlmDevice) provider0.get(), (ObjectSigner) provider1.get(), (UploadKeysTask) provider2.get(), (Clock) provider3.get(), (Context) provider4.get());
      }
      case 1: {
          return new MegolmDecryptionFactory((MXOlmDevice) provider0.get(), (RoomDecryptorProvider) provider1.get(), (OutgoingKeyRequestManager) provider2.get(), (CryptoStore) provider3.get(), (Clock) provider4.get());
      }
      case 2: {
          return new DefaultFetchTokenAndPaginateTask((RoomSummaryStore) provider0.get(), (Monarchy) provider1.get(), (FilterRepository) provider2.get(), (PaginationTask) provider3.get(), (SessionContext) provider4.get());
      }
      // Every kind other than 0, 1 and 2 lands here, including negatives.
      default: {
          return new DefaultSignOutTask((SignOutApi) provider0.get(), (SessionContext) provider1.get(), (IdentityDisconnectTask) provider2.get(), (CleanupSession) provider3.get(), (SettingsStorage) provider4.get());
      }
    }
  }
}
