package model

/** An entry kept in a [cache.EntryCache]. */
interface CacheEntry
