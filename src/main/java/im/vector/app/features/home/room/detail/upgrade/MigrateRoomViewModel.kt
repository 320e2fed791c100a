/*
 * A Mavericks view model whose state names the room and the version to upgrade it to. Its factory
 * builds it from an initial state, and it keeps a session and an upgrade task for that work.
 */
package im.vector.app.features.home.room.detail.upgrade

import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import org.gallarel.android.sdk.api.session.Session

/**
 * The migrate sheet's view model: upgrades the room with [upgradeRoomViewModelTask].
 */
class MigrateRoomViewModel(
        initialState: MigrateRoomViewState,
        private val session: Session,
        private val upgradeRoomViewModelTask: UpgradeRoomViewModelTask
) : VectorViewModel<MigrateRoomViewState, VectorViewModelAction, Unit>(initialState) {

    /**
     * Builds the view model from the initial MigrateRoomViewState that Mavericks hands it.
     */
    interface Factory : MavericksAssistedViewModelFactory<MigrateRoomViewModel, MigrateRoomViewState> {
        override fun create(initialState: MigrateRoomViewState): MigrateRoomViewModel
    }

    override fun handle(action: VectorViewModelAction) = Unit
}
