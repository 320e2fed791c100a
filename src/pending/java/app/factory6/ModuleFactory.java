/*
 * Serves as a single dagger Factory type for fourteen bindings, each needing just one upstream
 * dependency. The kind picks the branch in get. That branch reads the one provider and casts its
 * value to the type it expects. It then wraps the value in a new object, derives a value from it,
 * or asks Retrofit for a service implementation. Kinds 0 to 12 have their own cases, and every
 * other value builds a PingerConfig. No result is cached in this class, so each get call reads the
 * provider again.
 */
package app.factory6;

import com.zhuinden.monarchy.Monarchy;

import com.fenlavel.sdk.MessageTracker;

import dispatchers.CoroutineDispatchers;
import org.gallarel.android.sdk.api.MatrixConfiguration;
import converters.ContentConverter;
import dispatch.EventSourceObserver;
import events.EventSource;
import app.room.query.QueryStringFilter;
import io.realm.RealmConfiguration;
import javax.inject.Provider;
import retrofit2.Retrofit;
import network.SpanStyleConfig;
import network.SpannableStyler;
import openid.OpenIdTokenProvider;
import openid.OpenIdTokenTask;
import options.ClientOptions;
import org.gallarel.android.sdk.api.util.HashKt;
import app.pinger.PingerConfig;
import app.session.factories.PushRuleStore;
import rooms.SmsBridgeService;
import rooms.SmsBridgeState;
import app.realm.RealmSessionConfig;
import storage.RealmBackedStore;
import app.sync.SyncTokenStore;
import app.task.StringNormalizer;
import app.di.services.CallSignalingStore;

public final class ModuleFactory
implements dagger.internal.Factory {
    /**
     * Fixed at construction. It must agree with the type the provider yields, because each branch
     * casts without checking and a mismatch throws ClassCastException at get time.
     */
    public final int kind;
    /**
     * The sole dependency, read once per get call. Whichever branch runs, this is its only input.
     */
    public final Provider provider;

    public ModuleFactory(Provider provider, int n) {
        this.kind = n;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                RealmSessionConfig realmSessionConfig = (RealmSessionConfig)this.provider.get();
                MessageTracker messageTracker = new MessageTracker(realmSessionConfig);
                return messageTracker;
            }
            case 1: {
                ContentConverter contentConverter = (ContentConverter)this.provider.get();
                org.gallarel.android.sdk.internal.database.mapper.a_2 contentMapper = new org.gallarel.android.sdk.internal.database.mapper.a_2(contentConverter);
                return contentMapper;
            }
            case 2: {
                SpanStyleConfig spanStyleConfig = (SpanStyleConfig)this.provider.get();
                SpannableStyler spannableStyler = new SpannableStyler(spanStyleConfig);
                return spannableStyler;
            }
            case 3: {
                StringNormalizer stringNormalizer = (StringNormalizer)this.provider.get();
                QueryStringFilter queryStringFilter = new QueryStringFilter(stringNormalizer);
                return queryStringFilter;
            }
            case 4: {
                MatrixConfiguration matrixConfiguration = (MatrixConfiguration)this.provider.get();
                // Returns the configuration's own clientOptions field rather than a new object,
                // after passing it to Preconditions.checkNotNullFromProvides.
                ClientOptions clientOptions = matrixConfiguration.clientOptions;
                // Dagger's checkNotNullFromProvides throws NullPointerException on null, so a
                // configuration with no client options fails here rather than later in whatever
                // consumes the binding.
                dagger.internal.Preconditions.checkNotNullFromProvides(clientOptions);
                return clientOptions;
            }
            case 5: {
                String userId = (String)this.provider.get();
                // The binding yields the result of HashKt.a applied to the user id, not the raw
                // id. A null result is rejected on the next line.
                String hashedUserId = HashKt.a(userId);
                dagger.internal.Preconditions.checkNotNullFromProvides(hashedUserId);
                return hashedUserId;
            }
            case 6: {
                Retrofit retrofit = (Retrofit)this.provider.get();
                // The service type requested is CallSignalingStore.
                CallSignalingStore callSignalingStore = (CallSignalingStore)retrofit.create(CallSignalingStore.class);
                return callSignalingStore;
            }
            case 7: {
                RealmConfiguration realmConfig = (RealmConfiguration)this.provider.get();
                RealmBackedStore realmBackedStore = new RealmBackedStore(realmConfig);
                return realmBackedStore;
            }
            case 8: {
                OpenIdTokenTask openIdTokenTask = (OpenIdTokenTask)this.provider.get();
                OpenIdTokenProvider openIdTokenProvider = new OpenIdTokenProvider(openIdTokenTask);
                return openIdTokenProvider;
            }
            case 9: {
                Retrofit retrofit = (Retrofit)this.provider.get();
                // Same pattern as kind 6. Retrofit builds an implementation of the PushRuleStore
                // interface, so PushRuleStore must be an interface Retrofit can process, or create
                // throws.
                PushRuleStore pushRuleStore = (PushRuleStore)retrofit.create(PushRuleStore.class);
                return pushRuleStore;
            }
            case 10: {
                EventSource eventSource = (EventSource)this.provider.get();
                EventSourceObserver eventSourceObserver = new EventSourceObserver(eventSource);
                return eventSourceObserver;
            }
            case 11: {
                SmsBridgeState smsBridgeState = (SmsBridgeState)this.provider.get();
                SmsBridgeService smsBridgeService = new SmsBridgeService(smsBridgeState);
                return smsBridgeService;
            }
            case 12: {
                Monarchy monarchy = (Monarchy)this.provider.get();
                SyncTokenStore syncTokenStore = new SyncTokenStore(monarchy);
                return syncTokenStore;
            }
        }
        // Default branch, reached by any kind outside 0 to 12, including negative values. Here the
        // provider's value must be a CoroutineDispatchers.
        CoroutineDispatchers configSource = (CoroutineDispatchers)this.provider.get();
        PingerConfig pingerConfig = new PingerConfig(configSource);
        return pingerConfig;
    }
}
