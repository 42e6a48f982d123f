/*
 * A size-bounded LRU cache that works in one of two modes, fixed by the constructor that built it
 * and stored in kind. In mode 0, built from a LinkClickListener with capacity 20, get looks up a
 * named config through the owner. If that config has a nonzero o(), get applies or loads it, then
 * returns that name's entry from a snapshot of the owner's cache. In mode 1, built with a size and
 * an AmplitudeIdentify, get keeps the parent behaviour. Each entry weighs its own CachedValue
 * size, and entries reported to entryRemoved are passed on to the owner's weak cache.
 */
package app.cache

import android.text.TextUtils

import coil.memory.MemoryCache.Key

import com.google.android.gms.common.internal.Preconditions

import app.collection.SizedLruCache
import app.image.AmplitudeIdentify
import app.image.memory.CachedValue
import app.image.memory.WeakValueCache

class LruMapCache : SizedLruCache {
    // 0: lookups backed by a LinkClickListener, 1: image cache that hands evicted entries to a weak cache
    val kind: Int
    /**
     * Cast in each override to the type that matches kind: LinkClickListener for 0 and
     * AmplitudeIdentify for 1, as set by the constructor.
     */
    val owner: Any

    constructor(owner: LinkClickListener) : super(20) {
        kind = 0
        this.owner = owner
    }

    constructor(size: Int, owner: AmplitudeIdentify) : super(size) {
        kind = 1
        this.owner = owner
    }

    override fun get(key: Any?): Any? {
        when (kind) {
            0 -> {
                // A key that is not a String throws ClassCastException here, and checkNotEmpty
                // rejects an empty name before the owner is touched.
                val name = key as String
                Preconditions.checkNotEmpty(name)
                val owner = this.owner as LinkClickListener
                owner.verifyReady()
                Preconditions.checkNotEmpty(name)
                if (!TextUtils.isEmpty(name)) {
                    val config = owner.configs.get(name) as com.google.android.gms.internal.measurement.N0_2?
                    if (config != null && config.o() != 0) {
                        if (owner.configs.containsKey(name) && owner.configs.get(name) != null) {
                            owner.applyConfig(name, owner.configs.get(name) as com.google.android.gms.internal.measurement.N0_2)
                        } else {
                            owner.loadConfig(name)
                        }
                        val cache = owner.cache
                        // Snapshot the cache contents under its lock
                        val map = synchronized(cache.lock) {
                            val entries = cache.storage.map.entries
                            val size = entries.size
                            val copy = LinkedHashMap<Any?, Any?>(size)
                            val sourceEntries = cache.storage.map.entries
                            for (entry in sourceEntries) {
                                copy.put(entry.key, entry.value)
                            }
                            copy
                        }
                        // The result comes from the copy taken under the lock, so it is null when
                        // the name has no entry in the owner's cache.
                        return map.get(name) as com.google.android.gms.internal.measurement.v_2?
                    }
                }
                return null
            }
            else -> return super.get(key)
        }
    }

    override fun entryRemoved(cacheKey: Any?, oldValue: Any?, newValue: Any?) {
        when (kind) {
            1 -> {
                val key = cacheKey as Key
                val entry = oldValue as CachedValue
                val newEntry = newValue as CachedValue?
                ((owner as AmplitudeIdentify).weakCache as WeakValueCache).put(key, entry.image, entry.extras, entry.size)
                return
            }
            else -> super.entryRemoved(cacheKey, oldValue, newValue)
        }
    }

    override fun sizeOf(cacheKey: Any?, value: Any?): Int {
        when (kind) {
            1 -> {
                val key = cacheKey as Key
                // Each entry weighs its CachedValue.size, not 1.
                return (value as CachedValue).size
            }
            else -> return super.sizeOf(cacheKey, value)
        }
    }
}
