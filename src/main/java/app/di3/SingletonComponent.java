/*
 * Acts as the activity-retained component that ActivityRetainedBuilder builds over the app
 * component. It hands out activity component builders carrying the app component and itself, and
 * keeps one retained lifecycle per instance.
 */
package app.di3;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SingletonComponent extends FragmentInjectorBase {

    public final AppComponent appModule;
    public final SingletonComponent self;
    public Provider<ActivityRetainedLifecycle> factoryProvider;


    @Override
    public final ScopedComponents activityComponentBuilder() {
        return new ScopedComponents(this.appModule, this.self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.factoryProvider.get();
    }

    // Factory provider
    public static final class FactoryProvider<T> implements Provider<T> {

        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }

    public SingletonComponent(AppComponent appModule) {
        this.self = this;
        this.appModule = appModule;
        // DoubleCheck makes get() build the RetainedLifecycleImpl once and return that same object
        // afterwards, so every getActivityRetainedLifecycle() call on this instance sees one
        // lifecycle.
        factoryProvider = DoubleCheck.provider(new FactoryProvider<>());
    }
}
