package im.vector.app.features.home.room.detail.timeline.action

/** A location message as the message actions sheet's preview row would show it: the address of its map. */
data class LocationUiData(val locationUrl: String)
