package im.vector.app.features.settings.devtools;

import javax.inject.Provider;

import y10.d_2;

/**
 * Not a plain provider. The view state comes from the caller on each get(), while the session is
 * drawn from the provider on every call.
 */
public final class KeyRequestListViewModel_Factory {
    private final Provider<d_2> sessionProvider;

    public KeyRequestListViewModel_Factory(Provider<d_2> provider) {
        this.sessionProvider = provider;
    }

    public KeyRequestListViewModel get(KeyRequestListViewState keyRequestListViewState) {
        return newInstance(keyRequestListViewState, this.sessionProvider.get());
    }

    public static KeyRequestListViewModel_Factory create(Provider<d_2> provider) {
        return new KeyRequestListViewModel_Factory(provider);
    }

    public static KeyRequestListViewModel newInstance(KeyRequestListViewState keyRequestListViewState, d_2 session) {
        return new KeyRequestListViewModel(keyRequestListViewState, session);
    }
}
