/*
 * Packs four small bindings into one class: kind 0 builds an InboundGroupSessionStore, 1 a
 * pushrules a_2, 2 a DefaultSendTypingTask, and any other value a ContentService. Every branch
 * reads all three providers, and each value is cast to the type its constructor needs when get()
 * runs.
 */
package app.factory2;

import content.ContentCache;
import content.ContentDownloader;
import content.ContentSource;
import contentservice.ContentService;
import org.gallarel.android.sdk.api.session.crypto.CryptoStore;
import dispatchers.CoroutineDispatchers;
import app.factories.SessionContext;
import dagger.internal.Factory;
import push.PushRulesTask;
import push.PushRulesUpdater;
import roomfactory.RoomSummaryStore;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.InboundGroupSessionStore;
import org.gallarel.android.sdk.internal.session.room.typing.DefaultSendTypingTask;

public final class MultiServiceFactory implements Factory {
  public final Provider provider0;

  public final Provider provider1;

  public final Provider provider2;

  // Selects which object get() builds.
  public final int kind;

  /**
   * The provider order must suit the chosen kind; for example, for kind 2 provider1 must yield a
   * String, but for kind 3 it must yield a ContentCache.
   */
  public MultiServiceFactory(Provider provider0, Provider provider1, Provider provider2, int kind) {
    this.provider0 = provider0;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.kind = kind;
  }

  @Override
  public Object get() {
    // No provider is read before the branch is picked, so unused kinds cost nothing.
    switch (kind) {
      case 0: {
          return new InboundGroupSessionStore((CryptoStore) provider0.get(), (kotlinx.coroutines.CoroutineScope) provider1.get(), (CoroutineDispatchers) provider2.get());
      }
      case 1: {
          return new org.gallarel.android.sdk.internal.session.pushrules.a_2((PushRulesTask) provider0.get(), (PushRulesUpdater) provider1.get(), (String) provider2.get());
      }
      case 2: {
          return new DefaultSendTypingTask((RoomSummaryStore) provider0.get(), (String) provider1.get(), (SessionContext) provider2.get());
      }
      // This branch is reached for every kind above 2 and for any negative kind.
      default: {
          return new ContentService((ContentSource) provider0.get(), (ContentCache) provider1.get(), (ContentDownloader) provider2.get());
      }
    }
  }
}
