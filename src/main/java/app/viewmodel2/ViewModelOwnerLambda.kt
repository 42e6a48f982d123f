/*
 * Supplies either a ViewModelStore or CreationExtras from a lazily resolved owner, chosen by
 * syntheticIndex; these are the store and extras that androidx view model creation takes. The
 * owner is resolved only when invoke runs, not when the lambda is built. Indexes 0 to 28 follow
 * the even and odd split, while every index above 28 or below 0 takes the else branch and returns
 * creation extras. Extending Lambda with arity 0 matches the () -> Any signature.
 */
package app.viewmodel2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Even indexes give the owner's ViewModelStore, odd ones its default creation extras.
class ViewModelOwnerLambda(val lazyOwner: Lazy<ViewModelStoreOwner>, val syntheticIndex: Int) : Lambda<Any>(0), () -> Any {
    /**
     * Both result types come back as Any, so the caller has to cast to the type its index gives.
     */
    override fun invoke(): Any =
        when (syntheticIndex) {
            0 -> {
                // Reading value resolves the Lazy on first use, and later calls get the same
                // owner.
                lazyOwner.value.viewModelStore
            }
            1 -> {
                val owner = lazyOwner.value
                // This is a safe cast: an owner without a default factory gives null instead of
                // throwing.
                val defaultViewModelCreationExtras = owner as? HasDefaultViewModelProviderFactory
                // Such owners get CreationExtras.Empty, so the result is never null.
                defaultViewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            2 -> {
                // Same store lookup as index 0.
                lazyOwner.value.viewModelStore
            }
            3 -> {
                val owner = lazyOwner.value
                val defaultViewModelCreationExtras = owner as? HasDefaultViewModelProviderFactory
                // Same extras lookup as index 1, with the same Empty fallback.
                defaultViewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            4 -> {
                lazyOwner.value.viewModelStore
            }
            5 -> {
                val owner = lazyOwner.value
                val defaultViewModelCreationExtras = owner as? HasDefaultViewModelProviderFactory
                defaultViewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            6 -> {
                // Every even index from 0 to 28 returns the owner's store in this same way.
                lazyOwner.value.viewModelStore
            }
            7 -> {
                val owner = lazyOwner.value
                val defaultViewModelCreationExtras = owner as? HasDefaultViewModelProviderFactory
                // An owner that does implement the interface has its own
                // defaultViewModelCreationExtras returned directly.
                defaultViewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            8 -> {
                lazyOwner.value.viewModelStore
            }
            9 -> {
                val owner = lazyOwner.value
                val defaultViewModelCreationExtras = owner as? HasDefaultViewModelProviderFactory
                // Each odd index from 1 to 27 repeats this extras lookup.
                defaultViewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            10 -> {
                lazyOwner.value.viewModelStore
            }
            11 -> {
                val owner = lazyOwner.value
                val defaultViewModelCreationExtras = owner as? HasDefaultViewModelProviderFactory
                defaultViewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            12 -> {
                // No branch catches exceptions, so anything thrown while resolving the owner
                // leaves invoke.
                lazyOwner.value.viewModelStore
            }
            13 -> {
                val owner = lazyOwner.value
                val defaultViewModelCreationExtras = owner as? HasDefaultViewModelProviderFactory
                defaultViewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            14 -> {
                lazyOwner.value.viewModelStore
            }
            15 -> {
                val owner = lazyOwner.value
                val defaultViewModelCreationExtras = owner as? HasDefaultViewModelProviderFactory
                defaultViewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            16 -> {
                lazyOwner.value.viewModelStore
            }
            17 -> {
                val owner = lazyOwner.value
                val defaultViewModelCreationExtras = owner as? HasDefaultViewModelProviderFactory
                defaultViewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            18 -> {
                lazyOwner.value.viewModelStore
            }
            19 -> {
                val owner = lazyOwner.value
                val defaultViewModelCreationExtras = owner as? HasDefaultViewModelProviderFactory
                defaultViewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            20 -> {
                lazyOwner.value.viewModelStore
            }
            21 -> {
                val owner = lazyOwner.value
                val defaultViewModelCreationExtras = owner as? HasDefaultViewModelProviderFactory
                defaultViewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            22 -> {
                lazyOwner.value.viewModelStore
            }
            23 -> {
                val owner = lazyOwner.value
                val defaultViewModelCreationExtras = owner as? HasDefaultViewModelProviderFactory
                defaultViewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            24 -> {
                lazyOwner.value.viewModelStore
            }
            25 -> {
                val owner = lazyOwner.value
                val defaultViewModelCreationExtras = owner as? HasDefaultViewModelProviderFactory
                defaultViewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            26 -> {
                lazyOwner.value.viewModelStore
            }
            27 -> {
                val owner = lazyOwner.value
                val defaultViewModelCreationExtras = owner as? HasDefaultViewModelProviderFactory
                defaultViewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            28 -> {
                // Index 28 is the last index that returns a store; even indexes from 30 upward
                // fall to else.
                lazyOwner.value.viewModelStore
            }
            else -> {
                // Reached by index 29 and above and by negative indexes; it returns extras just as
                // the odd branches do.
                val owner = lazyOwner.value
                val defaultViewModelCreationExtras = owner as? HasDefaultViewModelProviderFactory
                defaultViewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
}
