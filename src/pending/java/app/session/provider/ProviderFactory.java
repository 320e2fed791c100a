/*
 * Builds a Session for a given string from a ProviderModule. Each call of create reads every one
 * of the module's six providers and hands their results, with the string first, to the Session
 * constructor in a fixed order. The order of the constructor arguments must match the order in
 * which the values are read here.
 */
package app.session.provider;

import app.di.SummaryMapper;

import client.SessionClient;
import client.SessionConfig;

import com.zhuinden.monarchy.Monarchy;

/**
 * Keeps only the module and no instances between calls, so each Session gets whatever the
 * providers return at the moment create runs.
 */
public final class ProviderFactory implements Session.Factory {

    public final ProviderModule module;

    public ProviderFactory(ProviderModule providerModule) {
        this.module = providerModule;
    }

    @Override
    public final Session create(String str) {
        ProviderModule module = this.module;
        // Every provider is read once per call; str is passed through unchanged as the Session's
        // first argument.
        String userId = module.userId.get();
        SessionClient client = module.clientProvider.get();
        SessionConfig config = module.configProvider.get();
        Monarchy realmAccess = module.realmProvider.get();
        org.gallarel.android.sdk.internal.database.mapper.a_2 mapper = module.mapperProvider.get();
        SummaryMapper summaryMapper = module.dateFormatter.get();
        return new Session(str, userId, client, config, realmAccess, mapper, summaryMapper);
    }
}
