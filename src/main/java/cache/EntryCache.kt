package cache

import model.CacheEntry

/** Cache entries kept by key. */
interface EntryCache {
    fun put(key: String, entry: CacheEntry)

    fun get(key: String): CacheEntry?

    fun release()
}
