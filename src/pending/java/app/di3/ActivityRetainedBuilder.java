package app.di3;

/**
 * Keeps only the app component, which is set once in the constructor.
 */
public final class ActivityRetainedBuilder {

    public final AppComponent appComponent;

    public ActivityRetainedBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
