package im.vector.app.features.roomdirectory.createroom

/**
 * Why a room address typed by the user can't be used.
 */
enum class RoomAliasError {
    /** Nothing was typed. */
    EMPTY,

    /** It is not `#name:server`, or the name holds spaces. */
    INVALID
}
