/*
 * Picks the ViewModelProvider.Factory for the fragment's view models. It forces the lazy owner and
 * uses that owner's default factory when it has one. Otherwise it falls back to the fragment's own
 * default factory.
 */
package app.login2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import jalvitro.mobile.ui.screen.login.start.StartFragment

/**
 * Default ViewModelProvider.Factory provider for StartFragment's view models
 */
class ViewModelFactoryProvider(
    private val fragment: StartFragment,
    private val lazyViewModel: Lazy<*>,
    private val switchIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Reading value initializes the lazy if needed, and the cast throws if the result is not a
        // ViewModelStoreOwner.
        val viewModelStoreOwner = lazyViewModel.value as ViewModelStoreOwner
        // An owner that has no default factory, or one that returns null, falls back to the
        // fragment's factory.
        return (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
