package im.vector.app.features.roomprofile.settings.joinrule

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The join rule sheet's shared view model, one per activity; the graph makes it (the sheet waits for its
 * base, so nothing posts to it yet).
 */
class RoomJoinRuleSharedActionViewModel @Inject constructor() : ViewModel()
