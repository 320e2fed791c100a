package org.gallarel.android.sdk.api.query

/**
 * A condition on a string field of a query.
 */
sealed interface QueryStringValue {
    /** The field is not looked at. */
    object NoCondition : QueryStringValue

    object IsNotNull : QueryStringValue

    object IsEmpty : QueryStringValue

    object IsNotEmpty : QueryStringValue

    /**
     * A condition that compares the field with [string()], as [case()] says.
     */
    sealed class ContentQueryStringValue(private val string: String, private val case: Case) : QueryStringValue {
        fun string(): String = string
        fun case(): Case = case
    }

    class Equals(string: String, case: Case = Case.SENSITIVE) : ContentQueryStringValue(string, case)

    class Contains(string: String, case: Case = Case.SENSITIVE) : ContentQueryStringValue(string, case)

    class NotContains(string: String, case: Case = Case.SENSITIVE) : ContentQueryStringValue(string, case)

    enum class Case {
        SENSITIVE,
        INSENSITIVE,

        /** The value is normalized before it is compared. */
        NORMALIZED
    }
}
