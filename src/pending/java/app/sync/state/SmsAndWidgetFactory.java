/*
 * Dagger factory that builds one of two unrelated objects from the same six providers, chosen by
 * variant. Each provider is read by position, so its role depends on the branch: contextProvider
 * supplies the Context for SmsServiceImpl but the IntegrationManager for WidgetManager, and
 * registrationProvider supplies a RegistrationProvider or a user id String. Every get() call reads
 * all six providers once and builds a new instance.
 */
package app.sync.state;

import android.content.Context;

import com.fenlavel.api.RegistrationProvider;
import com.fenlavel.sms.SmsServiceImpl;
import com.fenlavel.sms.StartStopBridge;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.session.integrationmanager.IntegrationManager;
import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource;
import org.gallarel.android.sdk.internal.session.widgets.WidgetManager;
import org.gallarel.android.sdk.internal.session.widgets.helper.WidgetFactory;

import dagger.internal.Factory;

public final class SmsAndWidgetFactory implements Factory {
    public final Provider contextProvider;
    public final Provider accountDataServiceProvider;
    public final Provider deviceIdProvider;
    public final Provider provider;
    public final Provider sdkProvider;
    public final Provider registrationProvider;
    // 0 builds an SmsServiceImpl, any other value a WidgetManager
    public final int variant;

    /**
     * Providers must be passed in the order the chosen variant consumes them; the variant is
     * final, so it stays fixed for this factory's life.
     */
    public SmsAndWidgetFactory(Provider contextProvider, y40.b accountDataServiceProvider, Provider deviceIdProvider, Provider provider, Provider sdkProvider, Provider registrationProvider, int variant) {
        this.variant = variant;
        this.contextProvider = contextProvider;
        this.accountDataServiceProvider = accountDataServiceProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.provider = provider;
        this.sdkProvider = sdkProvider;
        this.registrationProvider = registrationProvider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                Object context = this.contextProvider.get();
                Object accountDataService = this.accountDataServiceProvider.get();
                Object deviceId = this.deviceIdProvider.get();
                Object bridge = this.provider.get();
                Object sdkDependency = this.sdkProvider.get();
                Object registration = this.registrationProvider.get();
                // Provider values are cast to the constructor's parameter types, so a provider
                // bound to the wrong type fails here with ClassCastException.
                return new SmsServiceImpl((Context) context, (org.gallarel.android.sdk.internal.session.user.accountdata.b) accountDataService, (String) deviceId, (StartStopBridge) bridge, (org.gallarel.android.sdk.internal.di.a_2) sdkDependency, (RegistrationProvider) registration);
            // Every non-zero variant, negative values included, takes this branch.
            default:
                // Same providers reused for WidgetManager's arguments: deviceIdProvider now
                // supplies the StateEventDataSource and provider the fourth-position dependency.
                Object integrationManager = this.contextProvider.get();
                Object widgetAccountDataService = this.accountDataServiceProvider.get();
                Object stateEventDataSource = this.deviceIdProvider.get();
                Object widgetDependency = this.provider.get();
                Object widgetFactory = this.sdkProvider.get();
                Object userId = this.registrationProvider.get();
                return new WidgetManager((IntegrationManager) integrationManager, (org.gallarel.android.sdk.internal.session.user.accountdata.b) widgetAccountDataService, (StateEventDataSource) stateEventDataSource, (z90.a_2) widgetDependency, (WidgetFactory) widgetFactory, (String) userId);
        }
    }
}
