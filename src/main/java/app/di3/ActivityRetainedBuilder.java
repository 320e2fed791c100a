package app.di3;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Keeps only the app component, which is set once in the constructor and is all that build() needs.
 */
public final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {

    public final AppComponent appComponent;

    public ActivityRetainedBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new SingletonComponent(appComponent);
    }
}
