package statemapping

/** Maps the room's state events, as the SDK graph hands it to the room's state service. */
interface StateMapper
