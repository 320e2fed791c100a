package app.realm2

import d60.RealmSessionConfig
import dt.Monarchy

/**
 * Keeps the Monarchy instance and the session config together for sharing.
 */
class RealmSessionHolder(
    val monarchy: Monarchy,
    val realmSessionProvider: RealmSessionConfig
)
