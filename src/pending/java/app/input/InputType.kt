/*
 * Wraps an Int with value equality; toString names only 1 and 2, otherwise Error.
 */
package app.input

class InputType(val value: Int) {
    override fun equals(other: Any?): Boolean =
        other is InputType && value == other.value

    override fun hashCode(): Int = value

    override fun toString(): String = when (value) {
        1 -> "Touch"
        2 -> "Keyboard"
        else -> "Error"
    }
}
