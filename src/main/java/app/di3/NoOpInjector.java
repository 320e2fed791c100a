package app.di3;

/**
 * The fragment component's three injection methods that take no screen and set nothing, as FragmentInjectorImpl
 * overrides them (the build this graph comes from merged the empty injectors of several screens into them).
 */
public interface NoOpInjector {
    void injectFragmentNoOp();

    void injectMenuNoOp();

    void injectDialogNoOp();
}
