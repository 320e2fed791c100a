/*
 * Serves as the view model component that ViewModelHolder builds from the app component, with the
 * singleton component ignored. Hilt asks it for a map from view model class names to providers,
 * and here that map holds ChatNetworkBarViewModel alone.
 */
package app.di3;

import com.fenlavel.ui.compose.components.ChatNetworkBarViewModel;
import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;

public final class ViewModelMapModule extends ViewModelInjectorBase {

   public ChatNetworkBarViewModelProvider viewModelProvider;

    @Override
    public final ImmutableMap getHiltViewModelMap() {
        // The key must equal the view model's fully qualified class name, because Hilt looks
        // providers up by that name.
        return ImmutableMap.of("com.fenlavel.ui.compose.components.ChatNetworkBarViewModel", this.viewModelProvider);
    }

    public ViewModelMapModule(AppComponent appComponent, SingletonComponent ignored) {
        this.viewModelProvider = new ChatNetworkBarViewModelProvider(appComponent);
    }


    public static final class ChatNetworkBarViewModelProvider<T> implements Provider<T> {

        public final AppComponent appComponent;

        public ChatNetworkBarViewModelProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final T get() {
            // Each get() builds a new view model from the current application context, space state
            // handler and active session.
            return (T) new ChatNetworkBarViewModel(this.appComponent.getApplicationContext2(), this.appComponent.spaceStateHandler.get(), this.appComponent.getActiveSession());
        }
    }
}
