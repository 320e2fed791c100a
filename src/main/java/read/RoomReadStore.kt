package read

/** The read markers of the session's rooms, as the SDK graph hands them to the mark-all-read task. */
interface RoomReadStore
