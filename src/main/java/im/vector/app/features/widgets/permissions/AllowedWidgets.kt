package im.vector.app.features.widgets.permissions

import app.account.data.AccountDataTask
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.internal.session.integrationmanager.AllowedWidgetsContent

/** The user's choices of the widgets that may load, by the id of the widget's state event, kept in the account data. */
internal object AllowedWidgets {

    private val type = AccountDataTask.AllowedWidgets(allowedWidgetsContent = AllowedWidgetsContent()).type

    fun of(session: Session): Map<String, Boolean> {
        val widgets = session.accountDataService().getUserAccountDataEvents(setOf(type)).firstOrNull()?.content?.get("widgets") as? Map<*, *>
        return widgets.orEmpty().mapNotNull { (id, allowed) -> (id as? String)?.let { it to (allowed == true) } }.toMap()
    }

    suspend fun set(session: Session, eventId: String, allowed: Boolean) {
        val content = AllowedWidgetsContent(of(session) + (eventId to allowed))
        session.accountDataService().updateUserAccountData(type, mapOf("widgets" to content.widgets))
    }
}
