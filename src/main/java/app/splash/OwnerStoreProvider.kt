package app.splash

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies either the view model store or the default creation extras of a lazily resolved owner.
 *
 * @param owner The lazily resolved [ViewModelStoreOwner].
 * @param kind  0 = viewModelStore, any other value = defaultViewModelCreationExtras
 *              (or [CreationExtras.Empty] when the owner has no default factory).
 */
internal class OwnerStoreProvider(private val owner: Lazy<ViewModelStoreOwner>, private val kind: Int) : () -> Any {
    /**
     * Only 0 selects the store; 1, -1 or any other value returns creation extras.
     */
    override operator fun invoke(): Any = when (kind) {
        // The owner is resolved on the first call here, not when the provider is built.
        0 -> owner.value.viewModelStore
        else -> owner.value.let {
            // Owners without a default factory get empty extras instead of an exception.
            if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }

}
