package app.identify.method

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even kinds supply the owner's store, all other kinds its default creation extras.
class ViewModelStoreSupplier(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> Any? {
    /**
     * Reading owner.value forces the lazy owner on every call.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Only the listed even kinds up to 28 return the store. Kind 30, negatives and every
            // odd kind fall through to extras, or Empty.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.value.viewModelStore
            else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
}
