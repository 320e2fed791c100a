/*
 * Dagger factory that builds either a RoomService or a LocalEchoRepository from the same eight
 * injected providers, depending on an integer fixed at construction. The providers act as
 * positional slots: what each one holds depends on the branch, not on its field name, because each
 * branch casts the slots to a different set of types. Every get() call reads each provider once in
 * slot order and constructs a new object, so nothing is cached here.
 */
package app.session.factories;

import com.zhuinden.monarchy.Monarchy;

import android.content.Context;

import app.echo.EchoDispatcher;

import app.pinger.PingerConfig;

import app.push.gateway.NotifyPushTask;

import app.realm.RealmSessionConfig;

import app.timeline.TimelineEventFactory;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.session.room.send.LocalEchoRepository;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryUpdater;

public final class RoomServiceFactory implements dagger.internal.Factory {
    /**
     * Set once in the constructor, so a given factory object always builds the same type of
     * product.
     */
    public final int variant;
    public final Provider clientProvider;
    public final Provider configProvider;
    public final Provider contextProvider;
    public final Provider mapperProvider;
    public final Provider schedulerProvider;
    public final Provider sessionProvider;
    public final Provider storeProvider;
    public final Provider tokenProvider;

    /**
     * The parameter order differs from the order the fields are declared in. Callers must supply
     * providers in this slot order, because get() casts each slot to a fixed type for its variant,
     * and a mismatch only surfaces as a ClassCastException when get() runs.
     */
    public RoomServiceFactory(Provider sessionProvider, Provider clientProvider, Provider configProvider, Provider tokenProvider, Provider storeProvider, Provider mapperProvider, Provider schedulerProvider, Provider contextProvider, int variant) {
        this.variant = variant;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.tokenProvider = tokenProvider;
        this.storeProvider = storeProvider;
        this.mapperProvider = mapperProvider;
        this.schedulerProvider = schedulerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // variant 0 builds a RoomService, any other value a LocalEchoRepository
        switch (this.variant) {
            // In this branch, session gives the a_2 object, client the Monarchy, config the room
            // id, token the task runner, store the push task, mapper the TimelineInput, scheduler
            // the EventPoster and context the PingerConfig.
            case 0:
                org.gallarel.android.sdk.internal.di.a_2 matrixComponent = (org.gallarel.android.sdk.internal.di.a_2) this.sessionProvider.get();
                Monarchy monarchy = (Monarchy) this.clientProvider.get();
                String roomId = (String) this.configProvider.get();
                RoomTaskRunner taskRunner = (RoomTaskRunner) this.tokenProvider.get();
                NotifyPushTask notifyPushTask = (NotifyPushTask) this.storeProvider.get();
                TimelineInput timelineInput = (TimelineInput) this.mapperProvider.get();
                EventPoster eventPoster = (EventPoster) this.schedulerProvider.get();
                PingerConfig pingerConfig = (PingerConfig) this.contextProvider.get();
                return new RoomService(matrixComponent, monarchy, roomId, taskRunner, notifyPushTask, timelineInput, eventPoster, pingerConfig);
            // The same slots are read again with other types: here session gives the Monarchy,
            // client the PingerConfig, and context the Android Context.
            default:
                Monarchy echoMonarchy = (Monarchy) this.sessionProvider.get();
                PingerConfig echoPingerConfig = (PingerConfig) this.clientProvider.get();
                RealmSessionConfig realmSessionConfig = (RealmSessionConfig) this.configProvider.get();
                RoomSummaryUpdater roomSummaryUpdater = (RoomSummaryUpdater) this.tokenProvider.get();
                TimelineEventFactory timelineEventFactory = (TimelineEventFactory) this.storeProvider.get();
                org.gallarel.android.sdk.internal.database.mapper.a_2 mapper = (org.gallarel.android.sdk.internal.database.mapper.a_2) this.mapperProvider.get();
                EchoDispatcher echoDispatcher = (EchoDispatcher) this.schedulerProvider.get();
                Context context = (Context) this.contextProvider.get();
                return new LocalEchoRepository(echoMonarchy, echoPingerConfig, realmSessionConfig, roomSummaryUpdater, timelineEventFactory, mapper, echoDispatcher, context);
        }
    }
}
