/*
 * Builds a RoomStateService from five caller-supplied providers plus a fixed state mapper and
 * converter. The constructor stores the providers, and get calls each once and passes the results
 * to the RoomStateService constructor, so every get builds a new service.
 */
package roomfactory;

import javax.inject.Provider;

import conversion.Converter;
import conversion.DefaultConverter;
import org.gallarel.android.sdk.internal.network.RequestExecutor;
import statemapping.DefaultStateMapper;
import statemapping.StateMapper;
import task.TaskExecutor;

import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource;

public final class RoomStateServiceFactory implements dagger.internal.Factory {
    public final Provider<String> roomId;
    public final Provider<StateEventDataSource> stateEventDataSource;
    public final Provider<String> userId;
    public final Provider<TaskExecutor> taskExecutor;
    public final Provider<RequestExecutor> requestExecutor;
    public final Provider<StateMapper> stateMapper;
    public final Provider<Converter> converter;

    public RoomStateServiceFactory(Provider roomId, Provider stateEventDataSource, Provider userId,
            Provider taskExecutor, Provider requestExecutor) {
        // The mapper and converter are the shared instances from the DefaultStateMapper and
        // DefaultConverter holders, cast through raw Provider to fill the stateMapper and
        // converter fields; they are not constructor arguments, so callers cannot supply others.
        DefaultStateMapper defaultStateMapper = DefaultStateMapper.InstanceHolder.INSTANCE;
        DefaultConverter defaultConverter = DefaultConverter.InstanceHolder.INSTANCE;
        this.roomId = roomId;
        this.stateEventDataSource = stateEventDataSource;
        this.userId = userId;
        this.taskExecutor = taskExecutor;
        this.requestExecutor = requestExecutor;
        this.stateMapper = (Provider<StateMapper>) (Provider) defaultStateMapper;
        this.converter = (Provider<Converter>) (Provider) defaultConverter;
    }

    @Override
    public final Object get() {
        return new RoomStateService(this.roomId.get(), this.stateEventDataSource.get(), this.userId.get(), this.taskExecutor.get(), this.requestExecutor.get(), this.stateMapper.get(), this.converter.get());
    }
}
