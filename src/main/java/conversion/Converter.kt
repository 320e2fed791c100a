package conversion

/** Converts the room's state contents, as the SDK graph hands it to the room's state service. */
interface Converter
