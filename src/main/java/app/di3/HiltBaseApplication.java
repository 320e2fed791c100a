/*
 * Gives the application its dependency component. The constructor registers a supplier that builds
 * an AppComponent over an ApplicationContextModule wrapping this application;
 * ApplicationComponentManager builds it when first asked and returns it from generatedComponent().
 * onCreate then injects the application from it once, before the base onCreate runs.
 */
package app.di3;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import im.vector.app.VectorApplication;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManagerHolder {

    public final ApplicationComponentManager componentManager;
    public boolean injected;

    public HiltBaseApplication() {
        this.injected = false;
        this.componentManager = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                return new AppComponent(new ApplicationContextModule(HiltBaseApplication.this));
            }
        });
    }


    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate from injecting twice. The component must implement
        // AppInjector and this object must be a VectorApplication, or the casts throw
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) generatedComponent()).injectVectorApplication((VectorApplication) this);
        }
        super.onCreate();
    }
}
