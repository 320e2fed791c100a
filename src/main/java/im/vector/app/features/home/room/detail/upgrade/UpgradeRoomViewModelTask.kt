package im.vector.app.features.home.room.detail.upgrade

import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.session.Session

/**
 * Upgrades a room to a new version for the migrate sheet's view model.
 */
class UpgradeRoomViewModelTask(
        private val session: Session,
        private val stringProvider: StringProvider
)
