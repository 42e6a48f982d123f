package app.core

import app.concurrent.TokenProvider
import app.registry.SourceRegistry

/**
 * The process-wide component container. Each component class is built on its first get, from the
 * factory registered for it, and the same instance is handed out afterwards.
 */
class LazyInitializer private constructor() {
    private val instances = HashMap<Class<*>, Any>()

    /** Throws IllegalStateException unless this is still the process-wide container. */
    fun checkValid() {
        check(this === instance) { "LazyInitializer is no longer the process-wide container" }
    }

    /** Throws IllegalArgumentException for a class no factory is registered for. */
    @Synchronized
    fun get(type: Class<*>): Any = instances.getOrPut(type) {
        when (type) {
            TokenProvider::class.java -> TokenProvider(this)
            SourceRegistry::class.java -> SourceRegistry()
            else -> throw IllegalArgumentException("No component registered for $type")
        }
    }

    companion object {
        private val instance = LazyInitializer()

        @JvmStatic
        fun getInstance(): LazyInitializer = instance
    }
}
