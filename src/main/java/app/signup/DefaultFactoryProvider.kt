/*
 * Supplies a ViewModelProvider.Factory on demand. It prefers the default factory of the lazily
 * resolved owner and otherwise falls back to the fragment's own default factory.
 */
package app.signup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import jalvitro.mobile.ui.screen.login.signup.InputInfoFragment

/**
 * 지연된 [ViewModelStoreOwner]의 기본 팩토리를 돌려주고, 없으면 [InputInfoFragment]의 기본 팩토리를 돌려주는 클래스
 */
class DefaultFactoryProvider(private val fragment: InputInfoFragment,
                             private val lazyViewModel: Lazy<*>,
                             private val id: Int) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner at this point. The cast throws if the value is not
        // a ViewModelStoreOwner.
        val x = lazyViewModel.value as ViewModelStoreOwner
        val y = x as? HasDefaultViewModelProviderFactory
        // This is null when the owner does not implement HasDefaultViewModelProviderFactory, which
        // selects the fallback below.
        val z = y?.defaultViewModelProviderFactory
        return z ?: fragment.defaultViewModelProviderFactory
    }
}
