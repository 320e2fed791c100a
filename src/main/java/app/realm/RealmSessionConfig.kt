package app.realm

import com.zhuinden.monarchy.Monarchy
import io.realm.Realm

/**
 * Opens the session's Realm, with the configuration that its Monarchy holds, for the length of one
 * block, and closes it afterwards.
 */
class RealmSessionConfig(val monarchy: Monarchy) {

    fun <R> runInRealm(block: (Realm) -> R): R {
        return Realm.getInstance(monarchy.getRealmConfiguration()).use(block)
    }
}
