package im.vector.app.features.home.room.detail.timeline.item

import app.chat.bubble.SendStatus

// Callback that ignores the rendered send state.
internal val SendStatusIgnore: (SendStatus) -> Unit = { }
