package im.vector.app.features.home.room.detail.timeline.item

import im.vector.app.core.epoxy.VectorEpoxyHolder

/**
 * Holder of a timeline item whose layout is a single ComposeView.
 */
class ComposeHolder : VectorEpoxyHolder()
