/*
 * One Dagger factory class serves many bindings. The id fixed at construction picks a branch in
 * get, and the wrapped provider supplies that branch's only input. Most branches wrap the
 * provider's value in a new object. Ids 3, 6 and 9 treat the value as a Retrofit instance and
 * create a service interface from it. Any id outside 0 to 10 ignores the provider and returns the
 * RemoteConfigManager singleton.
 */
package app.di;

import com.zhuinden.monarchy.Monarchy;

import android.content.Context;

import com.google.firebase.perf.config.RemoteConfigManager;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.factories.k_2;

import org.gallarel.android.sdk.internal.session.pushers.DefaultSavePushRulesTask;
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultSaveBreadcrumbsTask;

import roomfactory.l_2;

public final class ModuleProvider implements dagger.internal.Factory {

    public final int id;
    /**
     * Cast to javax.inject.Provider for ids 0 to 10; the default branch never reads it.
     */
    public final Object provider;

    public ModuleProvider(Object provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    // The id selects which dependency this shared factory builds
    @Override
    public final Object get() {
        switch (id) {
            case 0:
                return new ModuleInstance((d60.f_2) ((Provider) provider).get());

            case 1:
                return new n60.a_2((n60.c_2) ((Provider) provider).get());

            case 2:
                return new k_2((Context) ((Provider) provider).get());

            case 3:
                // Retrofit's create returns a new service proxy on every get, so callers that need
                // one shared instance must cache it themselves.
                return (i70.c_2) ((Retrofit) ((Provider) provider).get()).create(i70.c_2.class);

            case 4:
                return new k70.h_2((l70.c_2) ((Provider) provider).get());

            case 5:
                return new org.gallarel.android.sdk.internal.session.media.b((Monarchy) ((Provider) provider).get());

            case 6:
                return (s70.a_2) ((Retrofit) ((Provider) provider).get()).create(s70.a_2.class);

            case 7:
                return new DefaultSavePushRulesTask((Monarchy) ((Provider) provider).get());

            case 8:
                return new l_2((Monarchy) ((Provider) provider).get());

            case 9:
                return (m90.e_2) ((Retrofit) ((Provider) provider).get()).create(m90.e_2.class);

            case 10:
                return new DefaultSaveBreadcrumbsTask((Monarchy) ((Provider) provider).get());

            default: {
                RemoteConfigManager instance = RemoteConfigManager.getInstance();
                // Throws if getInstance gave null, so this binding never hands out null.
                dagger.internal.Preconditions.checkNotNullFromProvides(instance);
                return instance;
            }
        }
    }
}
