package im.vector.app.features.invite

import app.errors.ErrorDescriber

/**
 * The screen that invites users to a room. The session's membership service has no invite call yet, so
 * the screen holds only what its injector gives it; nothing opens it.
 */
class InviteUsersToRoomActivity : Hilt_InviteUsersToRoomActivity() {

    lateinit var errorFormatter: ErrorDescriber
}
