package receipt

/** A room's read receipts, as the pending graph's room factory (`roomfactory.SessionRoomFactory`) names them; nothing makes one. */
interface ReceiptService {
    /** Makes the service of a room. */
    interface Factory
}
