package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/**
 * The plain built-ins [BuiltInsSupplier] kind 1 makes (as kotlin-reflect's DefaultBuiltIns does):
 * [initialize] creates the built-ins module, loaded from the current class loader unless
 * isFallback is set.
 */
class StandardBuiltIns(storageManager: StorageManager) : KotlinBuiltIns(storageManager) {
    fun initialize(isFallback: Boolean) {
        createBuiltInsModule(isFallback)
    }
}
