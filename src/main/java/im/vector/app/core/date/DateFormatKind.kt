package im.vector.app.core.date

enum class DateFormatKind {
    // Time of the day when today, weekday within the last week, day and month within the year, else the date.
    ROOM_LIST,

    // The full date of the day, with the weekday.
    TIMELINE_DAY_DIVIDER,

    // Time of the day only.
    MESSAGE_SIMPLE,

    // The full date and the time of the day, with month and weekday spelled out.
    DATE_AND_TIME_WITHOUT_ABBREVIATION
}
