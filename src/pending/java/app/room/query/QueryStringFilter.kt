package app.room.query

import app.task.StringNormalizer
import io.realm.RealmQuery
import io.realm.c2_2
import org.gallarel.android.sdk.api.query.QueryStringValue

class QueryStringFilter(
        private val normalizer: StringNormalizer
) {

    fun <T : c2_2> applyFilter(query: RealmQuery<T>,
                               field: String,
                               filter: QueryStringValue): RealmQuery<T> {
        when (filter) {
            is QueryStringValue.g_2 -> Unit
            is QueryStringValue.f_2 -> query.q(field)
            is QueryStringValue.d_2 -> query.o(field)
            is QueryStringValue.e_2 -> query.p(field)
            is QueryStringValue.b   -> when (filter) {
                is QueryStringValue.c_2 -> {
                    val value = resolveValue(filter)
                    query.i(field, value, CaseMapper.toRealmCase(filter.a()))
                }
                is QueryStringValue.a_2 -> {
                    val value = resolveValue(filter)
                    query.b(field, value, CaseMapper.toRealmCase(filter.a()))
                }
                is QueryStringValue.h_2 -> {
                    // Negate, then apply the matching positive filter
                    query.w()
                    // Rebuilds the filter as a_2 with the same value and case, so value resolution
                    // and case mapping stay in one branch.
                    applyFilter(query, field, QueryStringValue.a_2(filter.b(), filter.a()))
                }
            }
        }
        // Returns the same query it received, so calls can be chained.
        return query
    }

    /**
     * Only NORMALIZED values pass through the normalizer; the other cases are returned unchanged.
     */
    fun resolveValue(filter: QueryStringValue.b): String {
        return when (filter.a()) {
            QueryStringValue.Case.SENSITIVE, QueryStringValue.Case.INSENSITIVE -> filter.b()
            QueryStringValue.Case.NORMALIZED                                   -> normalizer.normalize(filter.b())
        }
    }

}
