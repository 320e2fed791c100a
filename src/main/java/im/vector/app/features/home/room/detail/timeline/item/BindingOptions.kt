package im.vector.app.features.home.room.detail.timeline.item

/**
 * How a message's text may be set on its view: as a precomputed text future, or directly.
 */
data class BindingOptions(val canUseTextFuture: Boolean)
