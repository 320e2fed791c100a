/*
 * Yields a send-status callback that ignores its argument, for callers needing none.
 */
package im.vector.app.features.home.room.detail.timeline.item

import app.chat.bubble.SendStatus

private inline val noOpSendStateRendered get() =
 { _: SendStatus -> }
