package app.di3;

/**
 * Pairs the app component with a singleton component. Both are set once, in the constructor.
 */
public final class ScopedComponents {

    public final AppComponent appComponent;
    public final SingletonComponent viewModelComponent;

    public ScopedComponents(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = singletonComponent;
    }
}
