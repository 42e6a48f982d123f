/*
 * Wraps the base pool's release and acquire in one private lock, so calls from different threads
 * take turns.
 */
package app.pool

class SynchronizedObjectPool(maxPoolSize: Int) : ObjectPool(maxPoolSize) {

    private val lock = Any()

    override fun release(instance: Any): Boolean = synchronized(lock) { super.release(instance) }

    override fun acquire(): Any? = synchronized(lock) { super.acquire() }
}
