package logtags

/**
 * Tags of the app's log lines, by area.
 */
object LogTags {
    object Timeline {
        const val SendState = "Timeline.SendState"
    }
}
