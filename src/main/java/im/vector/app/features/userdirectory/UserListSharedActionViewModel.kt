package im.vector.app.features.userdirectory

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The user list's shared view model, one per activity; the graph makes it (no screen in the tree posts to it yet).
 */
class UserListSharedActionViewModel @Inject constructor() : ViewModel()
