package threads

/**
 * The thread that an event starts, as a search result row shows it. The SDK's events carry no thread yet, so nothing
 * in the build makes one and no row shows a thread summary.
 */
class ThreadDetails
