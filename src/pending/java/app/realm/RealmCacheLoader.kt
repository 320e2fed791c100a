/*
 * Packs the arguments of one cache operation, chosen by constructor. The first constructor
 * prepares a write: store casts the fields back and hands them, with url and time-to-live, to the
 * CacheWriter in the box. The second prepares a read: loadFromCache reports the entry's content
 * and freshness through the two Ref holders.
 */
package app.realm

import io.realm.Realm
import java.io.Serializable
import java.util.Date
import kotlin.jvm.internal.Ref
import metadata.CacheMetadata
import query.findCacheEntry
import realmdb.RealmExecutor
import reference.Box
import reference.RealmReference

/**
 * Serves two callbacks: writing a cache entry and reading one inside a Realm block.
 */
internal class RealmCacheLoader : RealmReference.Transaction, RealmExecutor.Block {
    private val url: String
    private val data: Serializable
    private val timeToLive: Long
    /**
     * Holds either CacheMetadata or a BooleanRef, so calling the method that does not match the
     * constructor throws ClassCastException on the casts.
     */
    private val target: Any

    constructor(url: String, content: String, timeToLive: Long, metadata: CacheMetadata) {
        this.url = url
        this.data = content
        this.timeToLive = timeToLive
        this.target = metadata
    }

    constructor(
            url: String,
            content: Ref.ObjectRef<Any?>,
            hasValidCache: Ref.BooleanRef,
            timeToLive: Long
    ) {
        this.url = url
        this.data = content
        this.target = hasValidCache
        this.timeToLive = timeToLive
    }

    override fun store(box: Box) {
        val content = data as String
        val metadata = target as CacheMetadata
        (box.get() as CacheWriter).write(url, content, timeToLive, metadata)
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadFromCache(realm: Realm) {
        val content = data as Ref.ObjectRef<Any?>
        val hasValidCache = target as Ref.BooleanRef
        val item = findCacheEntry(realm, url)
        content.element = item?.content
        hasValidCache.element = if (item == null) {
            false
        } else {
            // The entry is valid while now is before savedAt plus timeToLive; for example, saved
            // at 1000 with a TTL of 500, it stays valid before 1500.
            Date().time < (item.savedAt + timeToLive)
        }
    }
}
