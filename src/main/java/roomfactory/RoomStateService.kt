package roomfactory

import conversion.Converter
import org.gallarel.android.sdk.internal.network.RequestExecutor
import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource
import statemapping.StateMapper
import task.TaskExecutor

/**
 * The state service of one room as the SDK graph's [RoomStateServiceFactory] makes it; the session's rooms take
 * their state service from `DefaultSessionManager` (`DefaultStateService`), so nothing makes this one.
 */
internal class RoomStateService(
        private val roomId: String,
        private val stateEventDataSource: StateEventDataSource,
        private val userId: String,
        private val taskExecutor: TaskExecutor,
        private val requestExecutor: RequestExecutor,
        private val stateMapper: StateMapper,
        private val converter: Converter
)
