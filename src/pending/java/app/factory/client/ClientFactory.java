/*
 * Creates a Client for a given id and pairs it with a ClientDependencies taken from the
 * component's provider.
 */
package app.factory.client;

import component.AppComponent;

import javax.inject.Provider;

public final class ClientFactory
implements Client.Factory {
    public final AppComponent component;

    public ClientFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Client create(String id) {
        AppComponent appComponent = this.component;
        // The provider is read on every create call, so each Client gets whatever the provider
        // returns at that moment.
        ClientDependencies clientDependencies = (ClientDependencies)((Provider)appComponent.clientDependenciesProvider).get();
        Client client = new Client(id, clientDependencies);
        return client;
    }
}
