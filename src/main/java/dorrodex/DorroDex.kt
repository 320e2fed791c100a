package dorrodex

/** A room's part that the pending graph's room factory (`roomfactory.SessionRoomFactory`) names; nothing makes one. */
interface DorroDex {
    /** Makes the part of a room. */
    interface Factory
}
