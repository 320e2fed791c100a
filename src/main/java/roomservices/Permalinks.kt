package roomservices

/** A room's permalinks, as the pending graph's room factory (`roomfactory.SessionRoomFactory`) names them; nothing makes one. */
interface Permalinks {
    /** Makes the permalinks of a room. */
    interface Factory
}
