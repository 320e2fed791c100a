package org.gallarel.android.sdk.internal.session.integrationmanager

import com.squareup.moshi.Json

/**
 * The widgets the user has allowed, by widget event id.
 */
data class AllowedWidgetsContent(
        @Json(name = "widgets") val widgets: Map<String, Boolean> = emptyMap()
)
