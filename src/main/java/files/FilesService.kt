package files

/** A room's files, as the pending graph's room factory (`roomfactory.SessionRoomFactory`) names them; nothing makes one. */
interface FilesService {
    /** Makes the service of a room. */
    interface Factory
}
