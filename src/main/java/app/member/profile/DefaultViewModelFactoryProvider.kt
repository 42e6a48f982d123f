/*
 * Supplies a ViewModel factory on demand as a no-argument function, reading the lazily held store
 * owner only when invoked and preferring that owner's default factory over the fragment's.
 */
package app.member.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import jalvitro.mobile.ui.screen.my.updateinfo.foreigner.ForeignUserInfoUpdateFragment

class DefaultViewModelFactoryProvider(
	private val fragment: ForeignUserInfoUpdateFragment,
	private val ownerLazy: Lazy<ViewModelStoreOwner>,
	private val variant: Int
) : () -> ViewModelProvider.Factory {

	// Uses the owner's default factory when it has one, else the fragment's.
	override fun invoke(): ViewModelProvider.Factory {
		// Both branches run the same steps, so the variant value does not change the returned
		// factory.
		when (variant) {
			0 -> {
				val owner = ownerLazy.value
				return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
					?: fragment.defaultViewModelProviderFactory
			}
			else -> {
				val owner = ownerLazy.value
				return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
					?: fragment.defaultViewModelProviderFactory
			}
		}
	}
}
