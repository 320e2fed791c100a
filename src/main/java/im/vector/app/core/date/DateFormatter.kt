package im.vector.app.core.date

interface DateFormatter {
    /**
     * Formats the timestamp, in milliseconds since the epoch, as [dateFormatKind] says; null gives an empty string.
     */
    fun format(ts: Long?, dateFormatKind: DateFormatKind): String
}
