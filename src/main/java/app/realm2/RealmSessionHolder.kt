/*
 * Pairs a Monarchy instance with a RealmSessionConfig so both are passed around together.
 */
package app.realm2

import app.realm.RealmSessionConfig
import com.zhuinden.monarchy.Monarchy

class RealmSessionHolder(
    val monarchy: Monarchy,
    val realmSessionProvider: RealmSessionConfig
)
