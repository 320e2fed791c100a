package app.di3;

import javax.inject.Provider;

public final class SingletonComponent extends FragmentInjectorBase {

    public final AppComponent appModule;
    /**
     * Always refers to this instance, and it is what each new ScopedComponents receives.
     */
    public final SingletonComponent self;
    public Provider<ft.a_2> factoryProvider;


    @Override
    public final ScopedComponents a() {
        return new ScopedComponents(this.appModule, this.self);
    }

    @Override
    public final ft.a_2 b() {
        // Depends on the constructor having set factoryProvider. The field is public and
        // non-final, so reassigning it changes what this returns.
        return this.factoryProvider.get();
    }

    // Factory provider
    public static final class FactoryProvider<T> implements Provider<T> {

        @Override
        public final T get() {
            return (T) new kt.e_2();
        }
    }

    public SingletonComponent(AppComponent appModule) {
        this.self = this;
        this.appModule = appModule;
        factoryProvider = ot.b.b(new FactoryProvider<>());
    }
}
