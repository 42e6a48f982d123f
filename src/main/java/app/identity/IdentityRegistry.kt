/*
 * Builds an IdentityStore from a configuration at construction and exposes it, wrapped in an
 * AppBarCloseBinding, as manager.
 */
package app.identity

import app.storage.IdentityStore

class IdentityRegistry(configuration: IdentityConfiguration) {
    val manager: AppBarCloseBinding

    init {
        configuration.identityStorageProvider.javaClass
        manager = IdentityStore(configuration).let { instance -> AppBarCloseBinding(instance) }
    }

    companion object {
        val LOCK = Any()
        val instances = LinkedHashMap<Any, Any>()
    }
}
