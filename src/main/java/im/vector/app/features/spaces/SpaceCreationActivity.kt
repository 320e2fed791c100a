package im.vector.app.features.spaces

/**
 * The space creation flow's screen, with what its injector gives it. The session's createRoom makes rooms,
 * not spaces, so nothing opens it yet.
 */
class SpaceCreationActivity : Hilt_SpaceCreationActivity()
