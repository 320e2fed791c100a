package app.logger

/**
 * A tag for log lines; a tag with a parent is written as "parent/name".
 */
open class LoggerTag(name: String, parentTag: LoggerTag? = null) {

    object SYNC : LoggerTag("SYNC")

    object CallTag : LoggerTag("CALL")

    val value: String = if (parentTag == null) name else "${parentTag.value}/$name"
}
