package app.di3;

/**
 * Holds both components, which are fixed at construction.
 */
public final class ViewModelHolder implements jt.a_2 {

    public final AppComponent appComponent;
    public final SingletonComponent singletonComponent;

    public ViewModelHolder(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }
}
