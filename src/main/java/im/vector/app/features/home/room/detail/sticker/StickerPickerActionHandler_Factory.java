/*
 * Builds StickerPickerActionHandler objects for Dagger from a single Session provider, so the
 * session is looked up only when an instance is requested.
 */
package im.vector.app.features.home.room.detail.sticker;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.gallarel.android.sdk.api.session.Session;

public final class StickerPickerActionHandler_Factory implements Factory<StickerPickerActionHandler> {
    private final Provider<Session> sessionProvider;

    public StickerPickerActionHandler_Factory(Provider<Session> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static StickerPickerActionHandler_Factory create(Provider<Session> sessionProvider) {
        return new StickerPickerActionHandler_Factory(sessionProvider);
    }

    public static StickerPickerActionHandler newInstance(Session session) {
        return new StickerPickerActionHandler(session);
    }

    @Override
    public StickerPickerActionHandler get() {
        // The Session is fetched anew on every call, and each call builds a separate handler
        // around it.
        return newInstance(sessionProvider.get());
    }
}
