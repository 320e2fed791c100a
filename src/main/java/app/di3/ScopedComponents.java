package app.di3;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Pairs the app component with a singleton component. Both are set once, in the constructor; the
 * activity is given before build() makes the activity's component from the three.
 */
public final class ScopedComponents implements ActivityComponentBuilder {

    public final AppComponent appComponent;
    public final SingletonComponent viewModelComponent;
    public Activity activity;

    public ScopedComponents(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = singletonComponent;
    }

    @Override
    public ScopedComponents activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityInjectorComponent(appComponent, viewModelComponent, activity);
    }
}
