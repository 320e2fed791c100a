/*
 * Sorts SpaceSummary values by their bridge string in natural order, and a missing info or bridge
 * sorts as "beeper".
 */
package app.chat.ui

import app.space.SpaceSummary

internal class ChatNameComparator<T> : java.util.Comparator<Any?> {
    override fun compare(summaryA: Any?, summaryB: Any?): Int {
        val bridgeNullable =
            (summaryA as SpaceSummary).info?.bridge
        val bridgeA: String = bridgeNullable ?: "beeper"
        val bridgeB = (summaryB as SpaceSummary).info?.bridge ?: "beeper"
        return compareValues(bridgeA, bridgeB)
    }
}
