/*
 * Maps the three string-case options from the SDK onto the two Case values that Realm offers.
 */
package app.room.query

import org.gallarel.android.sdk.api.query.QueryStringValue

object CaseMapper {
    fun toRealmCase(c: QueryStringValue.Case): io.realm.Case {
        return when (c) {
            QueryStringValue.Case.INSENSITIVE          -> io.realm.Case.INSENSITIVE
            // NORMALIZED is treated like SENSITIVE because QueryStringFilter.resolveValue
            // normalizes the search text itself, so Realm compares that text exactly.
            QueryStringValue.Case.SENSITIVE,
            QueryStringValue.Case.NORMALIZED -> io.realm.Case.SENSITIVE
        }
    }
}
