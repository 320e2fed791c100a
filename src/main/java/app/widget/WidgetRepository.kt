/*
 * Defines widget storage and access: lookups filtered by included and excluded types, room-scoped
 * lists as snapshots or LiveData, suspending create and remove, URL building, and the token
 * provider and web bridge that widget pages use.
 */
package app.widget

import androidx.lifecycle.LiveData
import realm.RealmReference
import widgets.RoomWidget

interface WidgetRepository {
    fun isWidgetEnabled(widgetId: String): Boolean

    fun getAllWidgets(
        excludeTypes: Set<String>,
        includeTypes: Set<String>,
    ): List<RoomWidget>

    /**
     * Same filters as getAllWidgets, but scoped to one room and read within the given
     * parentContext.
     */
    fun getRoomWidgets(
        roomId: String,
        parentContext: RealmReference,
        excludeTypes: Set<String>,
        includeTypes: Set<String>,
    ): List<RoomWidget>

    fun getRoomWidgetsLiveData(
        roomId: String,
        parentContext: RealmReference,
        excludeTypes: Set<String>,
        includeTypes: Set<String>,
    ): LiveData<List<RoomWidget>>

    suspend fun createWidget(
        roomId: String,
        type: String,
        data: Map<String, Any?>,
    ): RoomWidget

    suspend fun removeWidget(
        roomId: String,
        widgetId: String,
    )

    fun getWidgetUrl(
        widget: RoomWidget,
        isHeadless: Boolean,
    ): String?

    fun getTokenProvider(): WidgetTokenProvider

    fun getWebBridge(): WidgetWebBridge
}
