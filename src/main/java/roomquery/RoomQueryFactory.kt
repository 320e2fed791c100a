package roomquery

/** A part of the room service's 16-part form (`roomfactory.RoomServiceFactory`) that the service does not use. */
interface RoomQueryFactory
