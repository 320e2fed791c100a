/*
 * Turns one QueryStringValue condition into predicate calls on a Realm query for a single field.
 * applyFilter chooses the Realm predicate, resolveValue supplies the search text and normalizes it
 * when the case is NORMALIZED, and CaseMapper supplies the Realm case flag. The query is changed
 * in place and then returned.
 */
package app.room.query

import app.task.StringNormalizer
import io.realm.RealmQuery
import io.realm.RealmModel
import org.gallarel.android.sdk.api.query.QueryStringValue

class QueryStringFilter(
        private val normalizer: StringNormalizer
) {

    fun <T : RealmModel> applyFilter(query: RealmQuery<T>,
                               field: String,
                               filter: QueryStringValue): RealmQuery<T> {
        // NoCondition adds nothing, so the query comes back unchanged. The other branches each
        // append exactly one predicate, except NotContains, which appends not() followed by a
        // contains.
        when (filter) {
            is QueryStringValue.NoCondition -> Unit
            is QueryStringValue.IsNotNull -> query.isNotNull(field)
            is QueryStringValue.IsEmpty -> query.isEmpty(field)
            is QueryStringValue.IsNotEmpty -> query.isNotEmpty(field)
            is QueryStringValue.ContentQueryStringValue -> when (filter) {
                is QueryStringValue.Equals -> {
                    // With NORMALIZED, the normalizer output is compared using Realm's SENSITIVE
                    // case, so the field must already contain text in that normalized form to
                    // match.
                    val value = resolveValue(filter)
                    query.equalTo(field, value, CaseMapper.toRealmCase(filter.case()))
                }
                is QueryStringValue.Contains -> {
                    val value = resolveValue(filter)
                    query.contains(field, value, CaseMapper.toRealmCase(filter.case()))
                }
                is QueryStringValue.NotContains -> {
                    // Negate, then apply the matching positive filter
                    query.not()
                    // Rebuilds the filter as Contains with the same value and case, so value resolution
                    // and case mapping stay in one branch.
                    applyFilter(query, field, QueryStringValue.Contains(filter.string(), filter.case()))
                }
            }
        }
        // RealmQuery predicates act on the query they are called on, so this is the same object
        // that was passed in, now with the filter added.
        return query
    }

    /**
     * Returns the text that applyFilter searches for. SENSITIVE and INSENSITIVE pass
     * filter.string() through untouched, while NORMALIZED runs it through the injected normalizer.
     */
    fun resolveValue(filter: QueryStringValue.ContentQueryStringValue): String {
        return when (filter.case()) {
            QueryStringValue.Case.SENSITIVE, QueryStringValue.Case.INSENSITIVE -> filter.string()
            QueryStringValue.Case.NORMALIZED                                   -> normalizer.normalize(filter.string())
        }
    }

}
