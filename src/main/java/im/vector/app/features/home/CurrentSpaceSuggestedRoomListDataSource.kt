package im.vector.app.features.home

import im.vector.app.core.utils.BehaviorDataSource
import space.SpaceChildInfo
import javax.inject.Inject

/** The rooms the current space suggests, as its summary lists them; empty outside a space. */
class CurrentSpaceSuggestedRoomListDataSource @Inject constructor() : BehaviorDataSource<List<SpaceChildInfo>>(emptyList())
