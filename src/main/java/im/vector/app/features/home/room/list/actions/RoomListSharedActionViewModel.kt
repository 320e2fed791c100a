package im.vector.app.features.home.room.list.actions

import androidx.lifecycle.ViewModel

/**
 * Shared by the room list and its quick actions sheet; it lives as long as the activity.
 */
class RoomListSharedActionViewModel : ViewModel()
