/*
 * Supplies a ViewModel factory on demand: invoking it resolves the lazy owner and uses that
 * owner's default factory when it has one, otherwise the fragment's own default factory.
 */
package app.findid

import androidx.lifecycle.ViewModelStoreOwner
import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteFragment

class FindIdFactoryLookup(
    private val fragment: FindIdCompleteFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
    private val index: Int,
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        // Index 0 and every other index take the same path, and reading ownerLazy.value here is
        // what first forces the owner.
        return when (index) {
            0 -> {
                val owner = ownerLazy.value
                (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                val owner = ownerLazy.value
                (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
