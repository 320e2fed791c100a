/*
 * Orders MegolmSessionData by where its roomId falls among keyOrder's keys in iteration order; a
 * room missing from the map gets index -1 and sorts first.
 */
package worker

import org.gallarel.android.sdk.internal.crypto.MegolmSessionData

internal class SessionKeyOrderComparator(private val keyOrder: Map<String, Any>) : Comparator<Any> {

    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
            keyOrder.keys.indexOf(
                    (o1 as MegolmSessionData).roomId
            ),
            keyOrder.keys.indexOf(
                    (o2 as MegolmSessionData).roomId
            )
    )
}
