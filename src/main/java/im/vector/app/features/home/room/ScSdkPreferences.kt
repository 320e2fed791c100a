package im.vector.app.features.home.room

import javax.inject.Inject

/**
 * The preferences the space switcher's controller is made with. It holds no state, and no caller in the tree reads a
 * member of it.
 */
class ScSdkPreferences @Inject constructor()
