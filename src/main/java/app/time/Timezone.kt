/*
 * Wraps a java.time ZoneId in a value type compared by its zone.
 */
package app.time

import java.time.ZoneId

data class Timezone(val zoneId: ZoneId)
