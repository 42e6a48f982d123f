/*
 * Supplies a view model factory, preferring the default factory of the lazily resolved owner.
 */
package app.identify.method

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

// Every kind supplies the same factory.
class ViewModelFactorySupplier(
    private val fragment: HospitalFragmentHost,
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> Any? {
    /**
     * Reading lazyOwner.value creates the owner on first call; an owner without a default factory
     * falls back to the fragment's.
     */
    override fun invoke(): Any? =
        ((lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory)
            ?: fragment.defaultViewModelProviderFactory
}
