package app.di3;

/**
 * Carries the app, singleton and activity components together. All three are fixed once
 * constructed.
 */
public final class ViewModelComponentBuilder {

    public final AppComponent appComponent;
    public final SingletonComponent singletonComponent;
    public final ActivityInjectorComponent activityComponent;

    public ViewModelComponentBuilder(AppComponent appComponent, SingletonComponent singletonComponent, ActivityInjectorComponent activityComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}
