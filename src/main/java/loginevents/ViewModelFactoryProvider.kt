/*
 * Supplies the view-model factory: the lazily resolved owner's default factory when it offers one,
 * otherwise the fragment's own.
 */
package loginevents

import jalvitro.mobile.ui.screen.login.systemlogin.SystemLogInFragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Simple adapter for viewModels(factoryProducer) - callable held, delegates invoke().
 */
class ViewModelFactoryProvider(
    val fragment: SystemLogInFragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {

        // Reading value forces the Lazy; an owner that does not implement
        // HasDefaultViewModelProviderFactory falls back to the fragment's factory.
        return (viewModelLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
