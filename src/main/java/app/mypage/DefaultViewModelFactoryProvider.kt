/*
 * Returns a ViewModel factory when invoked: it resolves the lazy owner and uses that owner's
 * default factory if it has one, otherwise the fragment's own default factory.
 */
package app.mypage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import jalvitro.mobile.ui.screen.my.ByeCertifyFragment

class DefaultViewModelFactoryProvider(
    private val fragment: ByeCertifyFragment,
    private val lazyOwner: Lazy<*>,
    private val kind: Int,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
