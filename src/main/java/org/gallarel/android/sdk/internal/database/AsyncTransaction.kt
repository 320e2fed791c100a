package org.gallarel.android.sdk.internal.database

import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs [transaction] in one write transaction of the database [monarchy] reads, in a coroutine of
 * this scope.
 */
fun CoroutineScope.asyncTransaction(monarchy: Monarchy, transaction: (realm: Realm) -> Unit) {
    launch {
        Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            realm.executeTransaction { transaction(it) }
        }
    }
}
