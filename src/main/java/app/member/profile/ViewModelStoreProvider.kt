/*
 * Hands out what a lazily resolved ViewModelStoreOwner contributes to ViewModel creation, either
 * its store or its default creation extras, behind one no-argument function. Its result type is
 * Any, so callers must cast it, and the owner is read only when invoked.
 */
package app.member.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even variants return the owner's view model store, odd ones its default creation extras.
class ViewModelStoreProvider(
	private val ownerLazy: Lazy<ViewModelStoreOwner>,
	private val variant: Int
) : () -> Any {

	override fun invoke(): Any {
		// The explicit cases cover 0 to 28; anything else, including 30 or a negative even number,
		// falls to the last branch and returns creation extras, not a store.
		when (variant) {
			// Each case reads ownerLazy.value, so the first invoke triggers the lazy owner's
			// initializer.
			0 -> return ownerLazy.value.viewModelStore
			// An owner without a default factory yields CreationExtras.Empty instead of null.
			1 -> return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			2 -> return ownerLazy.value.viewModelStore
			3 -> return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			4 -> return ownerLazy.value.viewModelStore
			5 -> return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			6 -> return ownerLazy.value.viewModelStore
			7 -> return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			8 -> return ownerLazy.value.viewModelStore
			9 -> return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			10 -> return ownerLazy.value.viewModelStore
			11 -> return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			12 -> return ownerLazy.value.viewModelStore
			// Odd cases like this one return CreationExtras, not a ViewModelStore, so a caller
			// expecting a store must pick an even variant from 0 to 28.
			13 -> return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			14 -> return ownerLazy.value.viewModelStore
			15 -> return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			16 -> return ownerLazy.value.viewModelStore
			17 -> return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			18 -> return ownerLazy.value.viewModelStore
			19 -> return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			20 -> return ownerLazy.value.viewModelStore
			21 -> return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			22 -> return ownerLazy.value.viewModelStore
			23 -> return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			24 -> return ownerLazy.value.viewModelStore
			25 -> return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			26 -> return ownerLazy.value.viewModelStore
			27 -> return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			// Variant 28 is the highest value that still returns a store.
			28 -> return ownerLazy.value.viewModelStore
			else -> return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
		}
	}
}
