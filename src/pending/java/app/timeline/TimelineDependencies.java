/*
 * Holds the providers a timeline needs, taken at construction and kept as final fields so each
 * dependency can be fetched later, when it is needed. Several arguments arrive as raw Provider or
 * as concrete provider types and are stored into typed Provider fields without a check. A value of
 * the wrong type therefore shows up only as a ClassCastException when it is read. ticketProvider
 * does not come from the caller: the constructor always fills it from one shared static provider.
 */
package app.timeline;

import com.zhuinden.monarchy.Monarchy;

import app.factory2.g0_2;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource;
import org.gallarel.android.sdk.internal.session.room.timeline.TimelineEventDataSource;
import org.gallarel.android.sdk.internal.session.room.timeline.TimelineEventDecryptor;

public final class TimelineDependencies {
    public final Provider<Monarchy> sessionProvider;
    public final Provider<TimelineTask> taskProvider;
    public final Provider<ActivityComponent> chunkFactoryProvider;
    public final Provider<TimelineEventDecryptor> decryptorProvider;
    public final Provider<AppComponent> eventProvider;
    public final Provider<TimelineHandler> handlerProvider;
    public final Provider<u80.c_2> cryptoProvider;
    public final Provider<org.gallarel.android.sdk.internal.database.mapper.a_2> mapperProvider;
    public final Provider<l80.e_2> cacheProvider;
    public final Provider<q90.j_2> paginationProvider;
    public final Provider<v40.a_2> settingsProvider;
    public final Provider<q90.a_2> listenerProvider;
    public final Provider<i10.d_2> stateProvider;
    public final Provider<TimelineEventDataSource> dataSourceProvider;
    public final Provider<ga0.a_2> ticketProvider;
    public final Provider<StateEventDataSource> stateDataSource;


    /**
     * Each argument goes to the field of the same name. The parameter list has no ticketProvider
     * entry, so its order matches the fields with that one slot left out.
     */
    public TimelineDependencies(Provider sessionProvider,
                                Provider taskProvider,
                                z60.f_2 chunkFactoryProvider,
                                Provider decryptorProvider,
                                Provider eventProvider,
                                Provider handlerProvider,
                                Provider cryptoProvider,
                                w8.b mapperProvider,
                                Provider cacheProvider,
                                Provider paginationProvider,
                                w60.a_2.d_2 settingsProvider,
                                Provider listenerProvider,
                                w60.a_2.f_2 stateProvider,
                                Provider dataSourceProvider,
                                g0_2 stateDataSource) {
        this.sessionProvider = sessionProvider;
        this.taskProvider = taskProvider;
        this.chunkFactoryProvider = chunkFactoryProvider;
        this.decryptorProvider = decryptorProvider;
        this.eventProvider = eventProvider;
        this.handlerProvider = handlerProvider;
        this.cryptoProvider = cryptoProvider;
        this.mapperProvider = mapperProvider;
        this.cacheProvider = cacheProvider;
        this.paginationProvider = paginationProvider;
        this.settingsProvider = settingsProvider;
        this.listenerProvider = listenerProvider;
        this.stateProvider = stateProvider;
        this.dataSourceProvider = dataSourceProvider;
        // The double cast through raw Provider lets a shared static instance fill a typed field
        // without a compile-time type check.
        this.ticketProvider = (Provider<ga0.a_2>) (Provider) ga0.c_2.a_2.a;
        this.stateDataSource = stateDataSource;
    }
}
