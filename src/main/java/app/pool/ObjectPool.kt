/*
 * Keeps released objects in a fixed-size array used as a stack, so acquire returns the most
 * recently released instance, or null when the pool is empty. release rejects an instance already
 * held and returns false when the array is full. push skips that check and drops the instance when
 * full.
 */
package app.pool

import androidx.core.util.Pools

open class ObjectPool(maxPoolSize: Int) : Pools.Pool<Any> {
    constructor() : this(256)

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }

    private val items = arrayOfNulls<Any>(maxPoolSize)
    private var size = 0

    override fun release(instance: Any): Boolean {
        check(!instance.isInPool) { "Already in the pool!" }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }


    override fun acquire(): Any? =
        if (size > 0) {
            val lastIndex = size - 1
            (items[lastIndex] as Any).also {
                items[lastIndex] = null
                size--
            }
        } else {
            null
        }

    
    private val Any.isInPool: Boolean
        get() = items.any { it === this }

    
    // Adds an instance without checking whether it is already pooled.
    fun push(instance: Any?) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }
}
