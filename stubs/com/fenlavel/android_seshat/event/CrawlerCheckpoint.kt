// Stand-in for the Seshat library's crawler checkpoint (see database/Database.kt): where the crawl of a room's
// history goes on, and which way.
package com.fenlavel.android_seshat.event

data class CrawlerCheckpoint(val roomId: String, val token: String, val direction: Direction)

enum class Direction { Forwards, Backwards }
