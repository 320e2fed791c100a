/*
 * Holds the providers a session module needs: user id, client, config, Realm access through
 * Monarchy, a database mapper and a summary mapper. The constructor only stores them and resolves
 * none.
 */
package app.session.provider;

import app.di.InstanceProvider;
import app.di.SummaryMapper;

import client.SessionClient;
import client.SessionConfig;

import com.zhuinden.monarchy.Monarchy;

import javax.inject.Provider;

import app.factory6.ModuleFactory;

public final class ProviderModule {
    public final Provider<SessionClient> clientProvider;
    public final Provider<SessionConfig> configProvider;
    public final Provider<SummaryMapper> dateFormatter;
    public final Provider<org.gallarel.android.sdk.internal.database.mapper.a_2> mapperProvider;
    public final Provider<Monarchy> realmProvider;
    public final Provider<String> userId;

    /**
     * The raw parameters map in order to userId, client, config and realm. The ModuleFactory
     * itself serves as the mapper provider.
     */
    public ProviderModule(Provider provider, Provider provider2, Provider provider3, Provider provider4, ModuleFactory moduleFactory) {
        InstanceProvider holder = InstanceProvider.Holder.INSTANCE;
        this.userId = provider;
        this.clientProvider = provider2;
        this.configProvider = provider3;
        this.realmProvider = provider4;
        this.mapperProvider = moduleFactory;
        // This field always gets the shared InstanceProvider.Holder instance rather than a
        // constructor argument.
        this.dateFormatter = holder;
    }
}
