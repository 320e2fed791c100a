// Stand-in for the Monarchy library (com.zhuinden:monarchy), which Maven Central does not serve:
// only the members the code calls, over the Realm library.
package com.zhuinden.monarchy

import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.LiveData
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmResults
import java.util.concurrent.Executor

/**
 * Reads a Realm database through queries whose mapped results are given as LiveData.
 */
class Monarchy(private val realmConfiguration: RealmConfiguration, @Suppress("UNUSED_PARAMETER") writeScheduler: Executor) {

    fun interface Query<T : RealmModel> {
        fun createQuery(realm: Realm): RealmQuery<T>
    }

    fun interface Mapper<R, T> {
        fun map(from: T): R
    }

    fun interface RealmBlock {
        fun doWithRealm(realm: Realm)
    }

    fun getRealmConfiguration(): RealmConfiguration = realmConfiguration

    /**
     * The results of [query], each mapped with [mapper], given again after every change of them
     * while the LiveData is observed.
     */
    fun <R, T : RealmModel> findAllMappedWithChanges(query: Query<T>, mapper: Mapper<R, T>): LiveData<List<R>> {
        return MappedResultsLiveData(realmConfiguration, query, mapper)
    }

    private class MappedResultsLiveData<R, T : RealmModel>(
            private val realmConfiguration: RealmConfiguration,
            private val query: Query<T>,
            private val mapper: Mapper<R, T>
    ) : LiveData<List<R>>() {
        /** The thread the query runs on while the LiveData is observed; its Realm is used only there. */
        private inner class Observation {
            val thread = HandlerThread("Monarchy").apply { start() }
            val handler = Handler(thread.looper)
            var realm: Realm? = null
            var results: RealmResults<T>? = null
        }

        private var observation: Observation? = null

        override fun onActive() {
            val current = Observation().also { observation = it }
            current.handler.post {
                val realm = Realm.getInstance(realmConfiguration)
                val results = query.createQuery(realm).findAllAsync()
                results.addChangeListener(RealmChangeListener<RealmResults<T>> { changed ->
                    if (changed.isLoaded) postValue(changed.map { mapper.map(it) })
                })
                current.realm = realm
                current.results = results
            }
        }

        override fun onInactive() {
            val current = observation ?: return
            observation = null
            current.handler.post {
                current.results?.removeAllChangeListeners()
                current.realm?.close()
                current.thread.quitSafely()
            }
        }
    }
}
