package sessionstate

/** The session's state that the pending graph hands to its room factory (`roomfactory.SessionRoomFactory`); nothing makes one. */
interface SessionState
