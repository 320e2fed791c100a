package im.vector.app.features.home.room.detail

import androidx.compose.ui.geometry.Offset

// The position is ignored
private val ignoreOffset: (Offset) -> Unit = {}
