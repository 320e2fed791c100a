/*
 * Wraps a long-click handler in a new lambda that simply forwards to it.
 */
package im.vector.app.features.home.room.detail.timeline.item

private fun DirectTextLongClick(onLongClick: () -> Unit): () -> Unit = { onLongClick() }
