package im.vector.app.features.home

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.gallarel.android.sdk.api.session.Session

/**
 * Carries [HomeActivitySharedAction]s between the home screen's fragments; it lives as long as the
 * activity.
 */
class HomeSharedActionViewModel @Inject constructor(val session: Session) : ViewModel() {

    private val actions = MutableSharedFlow<HomeActivitySharedAction>(extraBufferCapacity = 64)

    fun post(action: HomeActivitySharedAction) {
        actions.tryEmit(action)
    }

    fun stream(): Flow<HomeActivitySharedAction> = actions
}
