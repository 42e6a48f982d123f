/*
 * Resolves the lazy owner only when invoked. Even indexes 0 through 28 return its ViewModelStore.
 * Any other index returns its default CreationExtras, or CreationExtras.Empty when the owner lacks
 * a default factory.
 */
package app.card.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelAccessor(
    val owner: Lazy<ViewModelStoreOwner>,
    val index: Int,
) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (index) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.value.let {
                it.viewModelStore
            }

            else -> owner.value.let {
                (
                    it as? HasDefaultViewModelProviderFactory
                            )?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
