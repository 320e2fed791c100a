package app.di3

import androidx.lifecycle.DefaultLifecycleObserver
import com.fenlavel.api.WhoAmI
import app.space.SpaceSummary
import im.vector.app.core.utils.BehaviorDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.util.Optional

/**
 * Keeps the space the user has selected, and the account's who-am-I and bridge states, for the
 * whole app. It follows the process lifecycle: the bridge state socket runs while the app is in the
 * foreground.
 */
interface SpaceStateHandler : DefaultLifecycleObserver {
    val whoAmIState: MutableStateFlow<WhoAmIState>

    val bridgeStatesState: MutableStateFlow<Map<String, WhoAmI.User.Bridge>?>

    val spaceIdState: BehaviorDataSource<String?>

    /** Selects the space [spaceId] (none when null) of [activeSession], or of the open session. */
    fun setCurrentSpace(spaceId: String?, activeSession: Session? = null)

    fun getCurrentSpace(): SpaceSummary?

    fun getCurrentSpaceId(): String?

    fun getCurrentSpaceFlow(): Flow<Optional<SpaceSummary>>
}
