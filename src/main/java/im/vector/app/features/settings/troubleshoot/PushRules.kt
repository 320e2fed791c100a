package im.vector.app.features.settings.troubleshoot

import org.gallarel.android.sdk.api.session.Session

/** The account's push rules of the kind [kind] (the m.push_rules account data, as the session's store holds it). */
internal fun Session.pushRules(kind: String): List<Map<*, *>> =
        ((accountDataService().getUserAccountDataEvents(setOf("m.push_rules")).firstOrNull()?.content?.get("global") as? Map<*, *>)
                ?.get(kind) as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
