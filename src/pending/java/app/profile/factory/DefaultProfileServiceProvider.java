/*
 * Dagger factory that holds fourteen providers and, on each get call, pulls one value from each
 * and passes them in field order to a new DefaultProfileService. The constructor stores thirteen
 * of them as given and fetches the profile info mapper itself from ProfileInfoProvider's shared
 * instance.
 */
package app.profile.factory;

import com.zhuinden.monarchy.Monarchy;

import javax.inject.Provider;

import app.di4.SessionComponent;
import app.pinger.PingerConfig;
import org.gallarel.android.sdk.api.session.Session;
import org.gallarel.android.sdk.api.session.room.Room;
import dagger.internal.Factory;
import token.TokenStoreFactory;
import upload.FileUploaderFactory;

import org.gallarel.android.sdk.internal.session.content.FileUploader;
import org.gallarel.android.sdk.internal.session.profile.DefaultProfileService;

/**
 * Factory that builds a {@link DefaultProfileService} from its providers.
 */
public final class DefaultProfileServiceProvider implements Factory {

    public final Provider<PingerConfig> sessionProvider;
    public final Provider<Monarchy> syncThreadProvider;
    public final Provider<Room> roomProvider;
    public final Provider<RoomListStore> roomListProvider;
    public final Provider<TokenStore> tokenProvider;
    public final Provider<SmsBridgeState> configProvider;
    public final Provider<ClientFactory> clientProvider;
    public final Provider<RealmReference> storeProvider;
    public final Provider<RealmAnyConverter> profileProvider;
    public final Provider<MediaCache> mediaProvider;
    public final Provider<EventCache> eventProvider;
    public final Provider<ProfileInfoMapper> profileInfoProvider;
    /**
     * Holds the Session provider, while sessionProvider above holds the PingerConfig provider.
     */
    public final Provider<Session> contentProvider;
    public final Provider<FileUploader> fileUploaderProvider;

    /**
     * Several parameter names differ from the fields they fill: realmStore goes to storeProvider,
     * tokenStorage to profileProvider, mediaCache to mediaProvider and eventCache to
     * eventProvider. The generated types SessionComponent.PingerConfigProvider,
     * SessionComponent.RoomProvider, TokenStoreFactory and FileUploaderFactory are stored as plain
     * Providers.
     */
    public DefaultProfileServiceProvider(
            final SessionComponent.PingerConfigProvider sessionProvider,
            final Provider<Monarchy> syncThreadProvider,
            final SessionComponent.RoomProvider roomProvider,
            final Provider<RoomListStore> roomListProvider,
            final TokenStoreFactory tokenProvider,
            final Provider<SmsBridgeState> configProvider,
            final Provider<ClientFactory> clientProvider,
            final Provider<RealmReference> realmStore,
            final Provider<RealmAnyConverter> tokenStorage,
            final Provider<MediaCache> mediaCache,
            final Provider<EventCache> eventCache,
            final Provider<Session> contentProvider,
            final FileUploaderFactory fileUploaderProvider)
    {
        // The profile info mapper always comes from its singleton factory.
        final ProfileInfoProvider profileInfoFactory = ProfileInfoProvider.InstanceHolder.instance;

        this.sessionProvider = sessionProvider;
        this.syncThreadProvider = syncThreadProvider;
        this.roomProvider = roomProvider;
        this.roomListProvider = roomListProvider;
        this.tokenProvider = tokenProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = realmStore;
        this.profileProvider = tokenStorage;
        this.mediaProvider = mediaCache;
        this.eventProvider = eventCache;
        this.profileInfoProvider = profileInfoFactory;
        this.contentProvider = contentProvider;
        this.fileUploaderProvider = fileUploaderProvider;
    }

    @Override
    public Object get() {
        // Every get call asks each provider again, so whether a dependency is shared or fresh is
        // up to that provider. The argument order must match DefaultProfileService's constructor
        // parameter order.
        return new DefaultProfileService(

                sessionProvider.get(),
                syncThreadProvider.get(),
                roomProvider.get(),
                roomListProvider.get(),
                tokenProvider.get(),
                configProvider.get(),
                clientProvider.get(),
                storeProvider.get(),
                profileProvider.get(),
                mediaProvider.get(),
                eventProvider.get(),
                profileInfoProvider.get(),
                contentProvider.get(),
                fileUploaderProvider.get());
    }
}
