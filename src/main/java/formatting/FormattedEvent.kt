package formatting

/**
 * An event's text as a list row shows it (spans kept), equal to another when the texts are equal,
 * so that a list does not bind a row again for an unchanged text.
 */
class FormattedEvent(val charSequence: CharSequence) {
    @JvmField
    val hash: Int = charSequence.toString().hashCode()

    override fun equals(other: Any?): Boolean =
            other is FormattedEvent && hash == other.hash && charSequence.toString() == other.charSequence.toString()

    override fun hashCode(): Int = hash

    override fun toString(): String = charSequence.toString()
}
