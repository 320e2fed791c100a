package app.di3;

/**
 * Stores only the app component, which is fixed once constructed.
 */
public final class ServiceBuilder {

    public final AppComponent appComponent;

    public ServiceBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
