package app.di3;

/**
 * Holds only the app component, which is fixed at construction; build() makes the view models'
 * component over it.
 */
public final class ActivityRetainedHolder implements DaggerViewModelBase.Builder {

    public final AppComponent appComponent;

    public ActivityRetainedHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public DaggerViewModelBase build() {
        return new ViewModelFactoryRegistry(appComponent);
    }
}
