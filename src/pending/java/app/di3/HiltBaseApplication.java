package app.di3;

import android.app.Application;

import im.vector.app.VectorApplication;

public abstract class HiltBaseApplication extends Application implements nt.b {

    public final dagger.hilt.android.internal.managers.d_2 componentManager;
    public boolean injected;

    public HiltBaseApplication() {
        this.injected = false;
        this.componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
        });
    }


    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to the first onCreate, and injection runs before
        // super.onCreate(). The cast only succeeds when this instance is a VectorApplication.
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) generatedComponent()).injectVectorApplication((VectorApplication) this);
        }
        super.onCreate();
    }
}
