package im.vector.app.features.roomdirectory

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The room directory's shared view model, one per activity; the graph makes it (the tree has no directory screen that posts to it).
 */
class RoomDirectorySharedActionViewModel @Inject constructor() : ViewModel()
