package app.di3;

/**
 * Holds only the app component, which is fixed at construction.
 */
public final class ActivityRetainedHolder {

    public final AppComponent appComponent;

    public ActivityRetainedHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
