package im.vector.app.features.call.conference

import app.time.Clock
import com.fenlavel.chat.R
import com.squareup.moshi.Moshi
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.call.conference.jwt.JitsiJWTFactory
import im.vector.app.features.settings.VectorLocaleProvider
import im.vector.app.features.themes.ThemeProvider
import org.gallarel.android.sdk.api.session.Session
import raw.RawService
import widgets.RoomWidget
import java.util.UUID

/**
 * Jitsi conferences of the session's rooms: the server's Jitsi settings (raw well-known), the user's theme and
 * language, and the tokens a conference asks for. A conference is a room widget of the Jitsi type whose data is a
 * [JitsiWidgetData].
 */
class JitsiService(
        private val session: Session,
        private val rawService: RawService,
        private val stringProvider: StringProvider,
        private val themeProvider: ThemeProvider,
        private val jitsiJWTFactory: JitsiJWTFactory,
        private val clock: Clock,
        private val vectorLocale: VectorLocaleProvider
) {

    private val widgetDataAdapter = JitsiWidgetDataJsonAdapter(Moshi.Builder().build())

    /** Adds a new conference to the room [roomId] on the preferred Jitsi domain, audio only unless [withVideo]; returns its widget's id. */
    suspend fun createJitsiWidget(roomId: String, withVideo: Boolean): String {
        val widgetId = "jitsi_${UUID.randomUUID()}"
        val data = JitsiWidgetData(stringProvider.getString(R.string.preferred_jitsi_domain), UUID.randomUUID().toString().replace("-", ""), isAudioOnly = !withVideo)
        val content = mapOf("type" to JITSI_WIDGET_TYPE, "name" to "Jitsi", "url" to "https://${data.domain}/${data.confId}", "data" to widgetDataAdapter.toJsonValue(data)!!)
        session.getRoom(roomId)!!.stateService().sendStateEvent(RoomWidget.STATE_EVENT_TYPES.first(), widgetId, content)
        return widgetId
    }

    /** The conference of the room's widget [widgetId], none while the room's state holds no such Jitsi widget. */
    fun getJitsiWidgetData(roomId: String, widgetId: String): JitsiWidgetData? = session.getRoom(roomId)?.stateService()
            ?.getStateEvents(RoomWidget.STATE_EVENT_TYPES)?.filter { it.stateKey == widgetId }
            ?.firstNotNullOfOrNull { RoomWidget.fromEvent(roomId, it) }?.takeIf { it.type == JITSI_WIDGET_TYPE }
            ?.let { widgetDataAdapter.fromJsonValue(it.data) }

    companion object {
        const val JITSI_WIDGET_TYPE = "jitsi"
    }
}
