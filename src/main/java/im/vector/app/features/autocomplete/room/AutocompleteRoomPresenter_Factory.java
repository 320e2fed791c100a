/*
 * Supplies AutocompleteRoomPresenter instances from three providers, one each for a Context, an
 * AutocompleteRoomController and a Session. The constructor and create only store the providers,
 * and nothing is fetched until get. get pulls one value from each provider and hands them to
 * newInstance, which calls the presenter constructor directly.
 */
package im.vector.app.features.autocomplete.room;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class AutocompleteRoomPresenter_Factory implements Factory<AutocompleteRoomPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<AutocompleteRoomController> controllerProvider;
    private final Provider<Session> sessionProvider;

    public AutocompleteRoomPresenter_Factory(Provider<Context> provider, Provider<AutocompleteRoomController> provider2, Provider<Session> provider3) {
        this.contextProvider = provider;
        this.controllerProvider = provider2;
        this.sessionProvider = provider3;
    }

    public static AutocompleteRoomPresenter_Factory create(Provider<Context> provider, Provider<AutocompleteRoomController> provider2, Provider<Session> provider3) {
        return new AutocompleteRoomPresenter_Factory(provider, provider2, provider3);
    }

    public static AutocompleteRoomPresenter newInstance(Context context, AutocompleteRoomController autocompleteRoomController, Session session) {
        return new AutocompleteRoomPresenter(context, autocompleteRoomController, session);
    }

    @Override // javax.inject.Provider
    public AutocompleteRoomPresenter get() {
        // The three get calls run left to right, so the context is fetched before the controller
        // and the session. The argument order must match the presenter constructor's parameter
        // order.
        return newInstance(this.contextProvider.get(), this.controllerProvider.get(), this.sessionProvider.get());
    }
}
