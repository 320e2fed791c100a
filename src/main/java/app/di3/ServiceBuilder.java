package app.di3;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Stores only the app component, which is fixed once constructed, and the service that build()
 * makes the service component for; the component takes the app component alone.
 */
public final class ServiceBuilder implements ServiceComponentBuilder {

    public final AppComponent appComponent;
    public Service service;

    public ServiceBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ServiceBuilder service(Service service) {
        this.service = service;
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new ServiceInjector(appComponent);
    }
}
