package im.vector.app.test

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import org.gallarel.android.sdk.internal.database.SessionRealmModule
import java.io.File
import kotlin.concurrent.thread

/** Puts [entities] (rooms, their state events) into [session]'s own store, off the main thread as the sync writes it. */
fun ProgramSession.store(vararg entities: RealmModel) {
    val store = RealmConfiguration.Builder().directory(File(app.filesDir, session.sessionId)).name("disk_store.realm")
            .modules(SessionRealmModule()).build()
    thread { Realm.getInstance(store).use { realm -> realm.executeTransaction { entities.forEach(it::insertOrUpdate) } } }.join()
}

/** Runs the main looper until [done] holds (the SDK's requests answer off the main thread), for at most 10 s. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
}
