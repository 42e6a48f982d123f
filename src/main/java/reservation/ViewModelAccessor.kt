/*
 * Supplies, on each call, either a ViewModelStore or a set of CreationExtras from a lazily
 * resolved owner, chosen by an integer kind. Even kinds from 0 to 28 give the owner's
 * viewModelStore. Every other kind gives the owner's default creation extras, or
 * CreationExtras.Empty when the owner has no default factory. The result is typed Any, so the
 * caller has to cast it to the type it expects.
 */
package reservation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * owner is read through its value on every invoke, so the first call triggers the lazy
 * initialization and later calls reuse the same instance.
 */
class ViewModelAccessor(
    private val owner: Lazy<*>,
    private val kind: Int
) : () -> Any {
    /**
     * Each call casts owner.value to ViewModelStoreOwner, so a value of any other type, or null,
     * makes every branch throw.
     */
    override fun invoke(): Any {
        // Only the parity of kind matters within 0 to 28, and each branch is recomputed per call,
        // so nothing is cached here.
        return when (kind) {
            // Kind 0, like 2, 4 and the other even kinds up to 28, returns the store itself.
            0 -> (owner.value as ViewModelStoreOwner).viewModelStore
            // Kind 1, like the other odd kinds up to 27, takes the extras path below.
            1 -> {
                val storeOwner = owner.value as ViewModelStoreOwner
                // Extras come from the owner's default factory setup when it has one. Otherwise
                // the empty extras below are used, so this path never throws once the cast
                // succeeds.
                if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    // The fallback carries no entries, so a factory reading this result finds no
                    // defaults.
                    CreationExtras.Empty
                }
            }

            2 -> (owner.value as ViewModelStoreOwner).viewModelStore
            3 -> {
                val storeOwner = owner.value as ViewModelStoreOwner
                if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }

            4 -> (owner.value as ViewModelStoreOwner).viewModelStore
            5 -> {
                val storeOwner = owner.value as ViewModelStoreOwner
                if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }

            // For example, kind 6 returns the store, while kind 7 returns extras.
            6 -> (owner.value as ViewModelStoreOwner).viewModelStore
            7 -> {
                val storeOwner = owner.value as ViewModelStoreOwner
                if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }

            8 -> (owner.value as ViewModelStoreOwner).viewModelStore
            9 -> {
                val storeOwner = owner.value as ViewModelStoreOwner
                if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }

            10 -> (owner.value as ViewModelStoreOwner).viewModelStore
            11 -> {
                val storeOwner = owner.value as ViewModelStoreOwner
                if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }

            12 -> (owner.value as ViewModelStoreOwner).viewModelStore
            13 -> {
                val storeOwner = owner.value as ViewModelStoreOwner
                if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }

            // Kind 14 gives the store and kind 15 gives extras, following the same even/odd split.
            14 -> (owner.value as ViewModelStoreOwner).viewModelStore
            15 -> {
                val storeOwner = owner.value as ViewModelStoreOwner
                if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }

            16 -> (owner.value as ViewModelStoreOwner).viewModelStore
            17 -> {
                val storeOwner = owner.value as ViewModelStoreOwner
                if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }

            18 -> (owner.value as ViewModelStoreOwner).viewModelStore
            19 -> {
                val storeOwner = owner.value as ViewModelStoreOwner
                if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }

            20 -> (owner.value as ViewModelStoreOwner).viewModelStore
            21 -> {
                val storeOwner = owner.value as ViewModelStoreOwner
                if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }

            22 -> (owner.value as ViewModelStoreOwner).viewModelStore
            23 -> {
                val storeOwner = owner.value as ViewModelStoreOwner
                if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }

            24 -> (owner.value as ViewModelStoreOwner).viewModelStore
            25 -> {
                val storeOwner = owner.value as ViewModelStoreOwner
                if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }

            26 -> (owner.value as ViewModelStoreOwner).viewModelStore
            27 -> {
                val storeOwner = owner.value as ViewModelStoreOwner
                if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }

            // 28 is the highest kind that maps to the store; 30 or 100 falls to else and yields
            // extras.
            28 -> (owner.value as ViewModelStoreOwner).viewModelStore
            else -> {
                // else takes 29, every kind above it and every negative kind such as -1, so all of
                // them return extras or Empty and none returns a store.
                val storeOwner = owner.value as ViewModelStoreOwner
                if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
        }
    }
}
