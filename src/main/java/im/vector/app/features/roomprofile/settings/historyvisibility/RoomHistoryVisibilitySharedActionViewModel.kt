package im.vector.app.features.roomprofile.settings.historyvisibility

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The history visibility sheet's shared view model, one per activity; the graph makes it (the sheet waits for
 * its base, so nothing posts to it yet).
 */
class RoomHistoryVisibilitySharedActionViewModel @Inject constructor() : ViewModel()
